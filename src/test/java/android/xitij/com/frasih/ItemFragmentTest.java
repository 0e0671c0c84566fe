/*
 * Robolectric tests that start HomeActivity and inspect the RecyclerView that ItemFragment
 * provides as its view: column count, row count, cell text and spacing, the details dialog opened
 * by a tap, and how the column argument picks a list or a grid. They also check that a host
 * without the listener interface is refused. Each test reaches the list through itemsIn, which
 * drains pending fragment work first.
 */
package android.xitij.com.frasih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemFragmentTest {

    private static Fragment itemsIn(HomeActivity home) {
        // HomeActivity adds the fragment with commit(), which only queues the transaction, so the
        // main looper must run before findFragmentById can see it.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsAllCodesInAGridOfThreeWithInsets() {
        RecyclerView list = (RecyclerView) itemsIn(Robolectric.buildActivity(HomeActivity.class).setup().get()).getView();

        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The adapter holds 87 codes, so 86 is the last position.
        assertEquals(87, list.getAdapter().getItemCount());
        String[] first = {"EUH 001", "EUH 006", "EUH 014", "EUH 018", "EUH 019"};
        // Left and top insets of the first five cells: first row, then the second.
        int[][] leftTop = {{0, 0}, {4, 0}, {4, 0}, {0, 4}, {4, 4}};
        // Three columns put cells 0 to 2 in row one and cells 3 and 4 in row two, so cell 3 starts
        // a row again (left 0) but sits below another row (top 4).
        for (int i = 0; i < first.length; i++) {
            View cell = list.getChildAt(i);
            assertEquals(first[i], text(cell, R.id.textFormula));
            assertEquals(leftTop[i][0], list.getLayoutManager().getLeftDecorationWidth(cell));
            assertEquals(leftTop[i][1], list.getLayoutManager().getTopDecorationHeight(cell));
        }
        // The last code lies far off screen and has no child view, so a holder of view type 0 is
        // built and bound to position 86 by hand.
        RecyclerView.ViewHolder last = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(last, 86);
        assertEquals("H413", text(last.itemView, R.id.textFormula));
    }

    @Test
    public void tappingACodeShowsItsTrimmedDetails() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment items = itemsIn(home);
        ((RecyclerView) items.getView()).getChildAt(1).performClick();
        // Runs the queued transaction that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up in the fragment's child manager, not in the activity's.
        View details = ((EditNameDialogFragment) items.getChildFragmentManager().findFragmentByTag("")).getView();
        assertEquals("EUH 006", text(details, R.id.txtPhrase));
        assertEquals("Rischio Fisico/Sicurezza", text(details, R.id.txtType));
        assertEquals("Esplosivo a contatto o senza contatto con l'aria", text(details, R.id.txtDescription));
    }

    @Test
    public void columnCountChoosesAVerticalListOrAGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment from onCreate is swapped out; commitNow applies the swap before the next
        // line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, ItemFragment.newInstance(1)).commitNow();
        RecyclerView list = (RecyclerView) itemsIn(home).getView();
        // GridLayoutManager extends LinearLayoutManager, so this check is what separates a
        // one-column list from a grid.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals("EUH 001", text(list.getChildAt(0), R.id.textFormula));
        assertEquals("EUH 006", text(list.getChildAt(1), R.id.textFormula));

        // Without an arguments bundle the fragment keeps its default of three columns.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ItemFragment()).commitNow();
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) itemsIn(home).getView()).getLayoutManager()).getSpanCount());
    }

    @Test
    public void aHostWithoutTheListenerIsRefusedAtAttach() {
        LauncherActivity host = Robolectric.buildActivity(LauncherActivity.class).create().get();
        // commitNow attaches the fragment synchronously, so the exception thrown at attach
        // surfaces inside this lambda.
        RuntimeException refused = assertThrows(RuntimeException.class, () ->
                host.getSupportFragmentManager().beginTransaction().add(ItemFragment.newInstance(3), null).commitNow());
        assertTrue(refused.getMessage().endsWith("must implement OnListFragmentInteractionListener"));
    }
}
