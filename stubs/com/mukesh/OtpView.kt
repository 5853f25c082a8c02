// Stand-in for com.mukesh:android-otpview-pinview's OtpView (not served by any registry): a plain
// numeric EditText whose completion listener fires once the text reaches the android:maxLength
// the layout gives it.
package com.mukesh

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    private var completionListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                if (s != null && length != null && s.length == length) {
                    completionListener?.invoke(s.toString())
                }
            }
        })
    }

    fun setOtpCompletionListener(listener: (String) -> Unit) {
        completionListener = listener
    }
}
