/*
 * Shows each Formula's phrase in a row inflated from fragment_item. A single click listener is
 * shared by every row. Each bind stores the row's current item in its view tag, and a click reads
 * that tag and forwards the item to the optional listener.
 */
package android.xitij.com.frasih

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * [RecyclerView.Adapter] that can display a [Formula] and makes a call to the
 * specified [ItemFragment.OnListFragmentInteractionListener].
 */
class MyItemRecyclerViewAdapter(
    private val mValues: List<Formula>,
    private val mListener: ItemFragment.OnListFragmentInteractionListener?
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    private val mOnClickListener: View.OnClickListener

    init {
        // The cast works because onBindViewHolder sets the tag before the row can be clicked.
        // Recycled rows get their tag replaced on each bind, so a click always reports the item
        // the row currently shows.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as Formula
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.mContentView.text = item.phrase

        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    /**
     * The list is fixed at construction, and nothing in this adapter changes it.
     */
    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The view is looked up once per holder and then reused on every rebind.
         */
        val mContentView: TextView = mView.findViewById(R.id.textFormula)

        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
