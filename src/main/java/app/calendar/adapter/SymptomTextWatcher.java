/*
 * Copies the header text box into the adapter's inputText buffer after each edit, so commitInput
 * works on the latest text.
 */
package app.calendar.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 编辑框文本内容变化监听
 */
public class SymptomTextWatcher implements TextWatcher {

    //startNote : 定义成员变量

    public final SymptomAdapter2 adapter;

    //endNote

    public SymptomTextWatcher(SymptomAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The buffer is created on the first edit and reused after that. Its contents are
        // replaced, not appended: typing "b" after "a" leaves "ab", not "aab".
        if (SymptomAdapter2.getInputText(adapter)==null){
            SymptomAdapter2.setInputText(adapter,new StringBuilder());
        }
        SymptomAdapter2.getInputText(adapter).delete(0,SymptomAdapter2.getInputText(adapter).length());
        SymptomAdapter2.getInputText(adapter).append(s.toString());
    }
}
