/*
 * Shows a formula's phrase, type and description in a dialog. newInstance stores the three strings
 * in the arguments bundle, onCreateView inflates the layout, and onViewCreated reads the bundle
 * back into three text views, so instances must be built through newInstance.
 */
package android.xitij.com.frasih;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EditNameDialogFragment extends DialogFragment {

    /**
     * Keys here must match those read in onViewCreated; the bundle keeps the values when the
     * fragment is recreated.
     */
    public static EditNameDialogFragment newInstance(Formula formula){

        EditNameDialogFragment neFragment = new EditNameDialogFragment();

        Bundle args = new Bundle();
        args.putString("phrase",formula.getPhrase());
        args.putString("type",formula.getType());
        args.putString("desc",formula.getDescription());
        neFragment.setArguments(args);

        return neFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtPhrase = view.findViewById(R.id.txtPhrase);
        TextView txtType = view.findViewById(R.id.txtType);
        TextView txtDesc = view.findViewById(R.id.txtDescription);

        // Fetch arguments from bundle and fill in the text views
        txtType.setText(getArguments().getString("type","").trim());
        // The empty default keeps trim from running on null when a key is absent.
        txtPhrase.setText(getArguments().getString("phrase","").trim());
        txtDesc.setText(getArguments().getString("desc","").trim());
    }
}
