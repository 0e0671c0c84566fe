/*
 * Builds a scrolling list of hazard statements and opens a dialog for the entry the user taps.
 * Each entry is a Formula built from three strings: a code, a risk category and a description. The
 * column count is written into the arguments bundle by newInstance and read back in onCreate.
 * onCreateView then uses it to choose a linear or grid layout. The list is rebuilt in code on
 * every view creation and passed to MyItemRecyclerViewAdapter along with a click callback.
 * Separately, onAttach requires the host context to implement OnListFragmentInteractionListener
 * and keeps that reference until onDetach.
 */
package android.xitij.com.frasih

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A fragment representing a list of Items.
 *
 * Activities containing this fragment MUST implement the [OnListFragmentInteractionListener]
 * interface.
 */
class ItemFragment : Fragment() {

    /**
     * Used only when the fragment has no arguments bundle, for example when it is created with the
     * plain constructor instead of newInstance; the list then shows as a 3-column grid.
     */
    private var columnCount = 3

    /**
     * Holds the host context cast to the callback interface between onAttach and onDetach. The
     * adapter built in onCreateView is given its own anonymous listener, not this field.
     */
    private var listener: OnListFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If an arguments bundle exists but lacks the key, Bundle.getInt returns 0. A count of 0
        // falls into the linear branch in onCreateView, so such a fragment shows a single-column
        // list instead of the 3-column default.
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing the container still lets the layout's root resolve its layout
        // parameters against it.
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)
        // Set the adapter
        if (view is RecyclerView) {
            // Inside this block, context, layoutManager, adapter and addItemDecoration all refer
            // to the RecyclerView's own members.
            with(view) {
                // Any count of 1 or less, including 0 or a negative value, gives a vertical list.
                // For example, 3 gives a grid three cells wide, and 1 gives one row per entry.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                // A new list is built each time the view is created, so the entries live only as
                // long as this view. The order of the add calls below is the display order:
                // adapter position 0 is EUH 001.
                val frasi = ArrayList<Formula>()
                // The adapter displays only each item's phrase, so the other strings matter only
                // to code that receives the item, such as the dialog opened on click.
                frasi.add(Formula("EUH 001","Rischio Fisico/Sicurezza"," Esplosivo allo stato secco"))
                frasi.add(Formula("EUH 006","Rischio Fisico/Sicurezza"," Esplosivo a contatto o senza contatto con l'aria"))
                frasi.add(Formula("EUH 014","Rischio Fisico/Sicurezza"," Reagisce violentemente con l'acqua"))
                frasi.add(Formula("EUH 018","Rischio Fisico/Sicurezza"," Durante l'uso può formarsi una miscela vapore-aria esplosiva/infiammabile"))
                frasi.add(Formula("EUH 019","Rischio Fisico/Sicurezza"," Può formare perossidi esplosivi"))
                frasi.add(Formula("EUH 029","Rischio per la salute"," A contatto con l'acqua libera un gas tossico"))
                frasi.add(Formula("EUH 031","Rischio per la salute"," A contatto con acidi libera gas tossici"))
                frasi.add(Formula("EUH 032","Rischio per la salute"," A contatto con acidi libera gas molto tossici"))
                frasi.add(Formula("EUH 044","Rischio Fisico/Sicurezza"," Rischio di esplosione per riscaldamento in ambiente confinato"))
                frasi.add(Formula("EUH 059","Rischio Per l'ambiente","Pericoloso per lo strato di ozono"))
                frasi.add(Formula("EUH 066","Rischio per la salute"," L'esposizione ripetuta può provocare secchezza o screpolature della pelle"))
                frasi.add(Formula("EUH 070","Rischio per la salute"," Tossico per contatto oculare"))
                frasi.add(Formula("EUH 071","Rischio per la salute"," Corrosivo per le vie respiratorie"))
                frasi.add(Formula("EUH 201","Rischio per la salute"," Contiene piombo. Non utilizzare su oggetti che possono essere masticati o succhiati dai bambini"))
                frasi.add(Formula("EUH 201A","Rischio per la salute"," Attenzione! Contiene piombo"))
                frasi.add(Formula("EUH 202","Rischio per la salute"," Cianoacrilato. Pericolo. Incolla la pelle e gli occhi in pochi secondi. Tenere fuori dalla portata dei bambini"))
                frasi.add(Formula("EUH 203","Rischio per la salute"," Contiene cromo(VI). Può provocare una reazione allergica"))
                frasi.add(Formula("EUH 204","Rischio per la salute"," Contiene isocianati. Può provocare una reazione allergica"))
                frasi.add(Formula("EUH 205","Rischio per la salute"," Contiene componenti epossidici. Può provocare una reazione allergica"))
                frasi.add(Formula("EUH 206","Rischio per la salute"," Attenzione! Non utilizzare in combinazione con altri prodotti. Possono liberarsi gas pericolosi (cloro)"))
                frasi.add(Formula("EUH 207","Rischio per la salute"," Attenzione! Contiene cadmio, durante l'uso si sviluppano fumi pericolosi, leggere le informazioni fornite dal fabbricante, rispettare le disposizioni di sicurezza"))
                frasi.add(Formula("EUH 208","Rischio per la salute"," Contiene... Può provocare una reazione allergica"))
                frasi.add(Formula("EUH 209","Rischio Fisico/Sicurezza"," Può diventare facilmente infiammabile durante l'uso"))
                frasi.add(Formula("EUH 209A","Rischio Fisico/Sicurezza"," Può diventare infiammabile durante l'uso"))
                frasi.add(Formula("EUH 210","Rischio per la salute"," Scheda dati di sicurezza disponibile su richiesta"))
                frasi.add(Formula("EUH 401","Rischio per la salute"," Per evitare rischi Rischio per la salute umana e Rischio Per l'ambiente, seguire le istruzioni per l'uso"))

                // The H2xx entries all carry the physical/safety category, and they follow the EUH
                // block in the list.
                frasi.add(Formula("H200","Rischio Fisico/Sicurezza"," Esplosivo instabile"))
                frasi.add(Formula("H201","Rischio Fisico/Sicurezza"," Esplosivo; pericolo di esplosione di massa"))
                frasi.add(Formula("H202","Rischio Fisico/Sicurezza"," Esplosivo; grave pericolo di proiezione"))
                frasi.add(Formula("H203","Rischio Fisico/Sicurezza"," Esplosivo; pericolo di incendio, di spostamento d'aria o di proiezione"))
                frasi.add(Formula("H204","Rischio Fisico/Sicurezza"," Pericolo di incendio o di proiezione"))

                frasi.add(Formula("H220","Rischio Fisico/Sicurezza"," Gas altamente infiammabile"))
                frasi.add(Formula("H221","Rischio Fisico/Sicurezza"," Gas infiammabile"))
                frasi.add(Formula("H222","Rischio Fisico/Sicurezza"," Aerosol altamente infiammabile"))
                frasi.add(Formula("H223","Rischio Fisico/Sicurezza"," Aerosol infiammabile"))
                frasi.add(Formula("H224","Rischio Fisico/Sicurezza"," Liquido e vapori altamente infiammabili"))
                frasi.add(Formula("H225","Rischio Fisico/Sicurezza"," Liquido e vapori facilmente infiammabili"))
                frasi.add(Formula("H226","Rischio Fisico/Sicurezza"," Liquido e vapori infiammabili"))
                frasi.add(Formula("H228","Rischio Fisico/Sicurezza"," Solido infiammabile"))

                frasi.add(Formula("H240","Rischio Fisico/Sicurezza"," Rischio di esplosione per riscaldamento"))
                frasi.add(Formula("H241","Rischio Fisico/Sicurezza"," Rischio d'incendio o di esplosione per riscaldamento"))
                frasi.add(Formula("H242","Rischio Fisico/Sicurezza"," Rischio d'incendio per riscaldamento"))

                frasi.add(Formula("H250","Rischio Fisico/Sicurezza"," Spontaneamente infiammabile all'aria"))
                frasi.add(Formula("H251","Rischio Fisico/Sicurezza"," Autoriscaldante; può infiammarsi"))
                frasi.add(Formula("H252","Rischio Fisico/Sicurezza"," Autoriscaldante in grandi quantità; può infiammarsi"))

                frasi.add(Formula("H260","Rischio Fisico/Sicurezza"," A contatto con l'acqua libera gas infiammabili che possono infiammarsi spontaneamente"))
                frasi.add(Formula("H261","Rischio Fisico/Sicurezza"," A contatto con l'acqua libera gas infiammabili"))

                frasi.add(Formula("H270","Rischio Fisico/Sicurezza"," Può provocare o aggravare un incendio; comburente"))
                frasi.add(Formula("H271","Rischio Fisico/Sicurezza"," Può provocare un incendio o un'esplosione; molto comburente"))
                frasi.add(Formula("H272","Rischio Fisico/Sicurezza"," Può aggravare un incendio; comburente"))

                frasi.add(Formula("H280","Rischio Fisico/Sicurezza"," Contiene gas sotto pressione; può esplodere se riscaldato"))
                frasi.add(Formula("H281","Rischio Fisico/Sicurezza"," Contiene gas refrigerato; può provocare ustioni o lesioni criogeniche"))

                frasi.add(Formula("H290","Rischio Fisico/Sicurezza"," Può essere corrosivo per i metalli"))


                // The H3xx entries all carry the health category.
                frasi.add(Formula("H300","Rischio per la salute"," Letale se ingerito"))
                frasi.add(Formula("H301","Rischio per la salute"," Tossico se ingerito"))
                frasi.add(Formula("H302","Rischio per la salute"," Nocivo se ingerito"))
                frasi.add(Formula("H304","Rischio per la salute"," Può essere letale in caso di ingestione e di penetrazione nelle vie respiratorie"))

                frasi.add(Formula("H310","Rischio per la salute"," Letale per contatto con la pelle"))
                frasi.add(Formula("H311","Rischio per la salute"," Tossico per contatto con la pelle"))
                frasi.add(Formula("H312","Rischio per la salute"," Nocivo per contatto con la pelle"))

                frasi.add(Formula("H314","Rischio per la salute"," Provoca gravi ustioni cutanee e gravi lesioni oculari"))
                frasi.add(Formula("H315","Rischio per la salute"," Provoca irritazione cutanea"))

                frasi.add(Formula("H317","Rischio per la salute"," Può provocare una reazione allergica cutanea"))
                frasi.add(Formula("H318","Rischio per la salute"," Provoca gravi lesioni oculari"))
                frasi.add(Formula("H319","Rischio per la salute"," Provoca grave irritazione oculare"))

                frasi.add(Formula("H330","Rischio per la salute"," Letale se inalato"))
                frasi.add(Formula("H331","Rischio per la salute"," Tossico se inalato"))
                frasi.add(Formula("H332","Rischio per la salute"," Nocivo se inalato"))

                frasi.add(Formula("H334","Rischio per la salute"," Può provocare sintomi allergici o asmatici o difficoltà respiratorie se inalato"))

                frasi.add(Formula("H335","Rischio per la salute"," Può irritare le vie respiratorie"))
                frasi.add(Formula("H336","Rischio per la salute"," Può provocare sonnolenza o vertigini"))

                frasi.add(Formula("H340","Rischio per la salute"," Può provocare alterazioni genetiche"))
                frasi.add(Formula("H341","Rischio per la salute"," Sospettato di provocare alterazioni genetiche"))

                frasi.add(Formula("H350","Rischio per la salute"," Può provocare il cancro"))
                frasi.add(Formula("H351","Rischio per la salute"," Sospettato di provocare il cancro"))

                frasi.add(Formula("H360","Rischio per la salute"," Può nuocere alla fertilità o al feto"))
                frasi.add(Formula("H361","Rischio per la salute"," Sospettato di nuocere alla fertilità o al feto"))
                frasi.add(Formula("H362","Rischio per la salute"," Può essere nocivo per i lattanti allattati al seno"))

                frasi.add(Formula("H370","Rischio per la salute"," Provoca danni agli organi"))
                frasi.add(Formula("H371","Rischio per la salute"," Può provocare danni agli organi"))
                frasi.add(Formula("H372","Rischio per la salute"," Provoca danni agli organi in caso di esposizione prolungata o ripetuta"))
                frasi.add(Formula("H373","Rischio per la salute"," Può provocare danni agli organi in caso di esposizione prolungata o ripetuta"))

                // The H4xx entries close the list and all carry the environment category.
                frasi.add(Formula("H400","Rischio Per l'ambiente"," Molto tossico per gli organismi acquatici"))
                frasi.add(Formula("H410","Rischio Per l'ambiente"," Molto tossico per gli organismi acquatici con effetti di lunga durata"))
                frasi.add(Formula("H411","Rischio Per l'ambiente"," Tossico per gli organismi acquatici con effetti di lunga durata"))
                frasi.add(Formula("H412","Rischio Per l'ambiente"," Nocivo per gli organismi acquatici con effetti di lunga durata"))
                frasi.add(Formula("H413","Rischio Per l'ambiente"," Può essere nocivo per gli organismi acquatici con effetti di lunga durata"))




                // The activity is cast with no null check, so this relies on the fragment being
                // attached, which holds during onCreateView. A new view gets its own decoration,
                // so repeated view creation does not stack insets. Only a grid gets the insets.
                if (columnCount > 1) addItemDecoration(GridInsetDecoration(activity as Context))
                // The tap path runs from the adapter's shared click listener to this callback,
                // which receives the item stored in the row's tag. A fresh adapter and callback
                // are created for each new view.
                adapter = MyItemRecyclerViewAdapter(frasi, object : OnListFragmentInteractionListener {
                    override fun onListFragmentInteraction(item: Formula?) {
                        // show with a transaction adds the dialog and commits that transaction.
                        // Using childFragmentManager makes the dialog a child of this fragment, so
                        // it follows this fragment's lifecycle instead of the activity's.
                        EditNameDialogFragment.newInstance(item).show(childFragmentManager.beginTransaction(),"")
                    }

                })
            }
        }
        // If the inflated root is not a RecyclerView, it is returned as is, with no layout
        // manager, decoration or adapter set.
        return view
    }

    /**
     * onAttach runs before onCreate and onCreateView. Hosting this fragment in a context that does
     * not implement the interface therefore fails right here with a RuntimeException, before any
     * view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps a detached fragment from holding on to the activity it was
        // last attached to.
        listener = null
    }



    /**
     * The host activity must implement this interface to pass the check in onAttach. The adapter
     * also calls it on each row click. The item parameter is nullable, so implementations must
     * accept null.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: Formula?)
    }

    companion object {

        /**
         * This one key is shared by the writer in newInstance and the reader in onCreate, so the
         * two always agree on where the count is stored.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Storing the count in the arguments bundle, rather than in a constructor, lets the
         * framework restore it when it recreates the fragment with the no-argument constructor.
         */
        @JvmStatic
        fun newInstance(columnCount: Int): ItemFragment {
            val fragment = ItemFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_COLUMN_COUNT, columnCount)
            }
            return fragment
        }
    }
}
