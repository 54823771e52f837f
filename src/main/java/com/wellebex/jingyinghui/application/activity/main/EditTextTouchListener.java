/*
 * Lets the user place the cursor in a stock keyboard field without the system soft keyboard
 * opening. Each touch event first reports the view to the keyboard's callback, if one is set. On
 * release, the input type is cleared while the EditText handles the touch, and the input type and
 * transformation are then restored. The layout is then updated, the field focused, and the cursor
 * moved to the end.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditTextTouchListener implements View.OnTouchListener {
    final StockKeyboard activity ;
    
    EditTextTouchListener(StockKeyboard activity) {
        this.activity = activity ;
    }
    
    @Override 
    public boolean onTouch(View v, MotionEvent event) { 
        // Attach this listener only to EditText views, because this cast fails for any other view.
        EditText edit = (EditText) v; 
        if(activity.callback!=null){
            activity.callback.onViewClicked(v);
        }
        if (event.getAction() == MotionEvent.ACTION_UP){ 
            int inType = edit.getInputType();// 记录属性 
            TransformationMethod method = edit.getTransformationMethod();// 记录方法 
            // setInputType can reset the transformation method, so it is saved before the change
            // and put back after it.
            edit.setTransformationMethod(null);// 设置空方法 
            edit.setInputType(0);// 设置不可编辑 
            edit.onTouchEvent(event); // 实现点击事件相应，这样就可以获取焦点，设置光标 
            edit.setInputType(inType);// 设置属性 
            edit.setTransformationMethod(method);// 设置方法 
            edit.setCursorVisible(true);// 设置光标 
            activity.updateLayout(false) ;
            v.requestFocus() ;
            String text = edit.getText().toString() ;
            if (text != null && text.length() > 0) {
                edit.setSelection(text.length()) ;
            }
            // The release is consumed here because the EditText already received it through the
            // direct onTouchEvent call.
            return true; 
        } 
        // For other actions the listener returns false, so the EditText's own touch handling still
        // receives them.
        return false; 
    } 
}
