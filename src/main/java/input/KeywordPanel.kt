package input

import android.view.View

/** The row of keyword suggestions over the chat input: a picked keyword goes to onKeywordClick. */
class KeywordPanel(@JvmField val onKeywordClick: (String) -> Unit) {
    @JvmField
    var keywordLayout: View? = null
}
