package android.xitij.com.frasih

/**
 * A hazard statement: its code (e.g. "H200"), its risk type and its description.
 */
class Formula(val phrase: String, val type: String, val description: String)
