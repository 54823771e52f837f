/*
 * TextWatcher that limits an editable field to a maximum length and to one character class:
 * digits, letters, letters and digits, or a parseable decimal. beforeTextChanged saves a snapshot,
 * onTextChanged records whether the edit was a pure insertion, and afterTextChanged first
 * truncates overlong text, then reverts to the snapshot if an insertion breaks the class. The
 * updating flag suppresses re-entry while the watcher rewrites the Editable itself. The listeners
 * receive the first dropped character and the resulting text.
 */
package com.wellebex.jingyinghui.application.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class LimitInputWatcher implements TextWatcher
{

    /**
     * Values for inputType; any other value skips the content check and applies only the length
     * limit.
     */
    public static final int TYPE_DIGITS = 1;
    public static final int TYPE_LETTERS = 2;
    public static final int TYPE_ALPHANUMERIC = 3;
    public static final int TYPE_DECIMAL = 4;
    /**
     * Code of the line feed character; typing it moves focus to nextFocusView.
     */
    public static final int ENTER_CHAR = 10;
    /**
     * As maxLength it means no length limit, and as changedPosition it means no insertion is
     * waiting to be checked.
     */
    public static final int NO_POSITION = -1;


    /**
     * Snapshot taken before each user edit; it is restored when an insertion fails validation.
     */
    private CharSequence previousText;
    /**
     * True while the watcher rewrites the Editable, so the nested callbacks return early and do
     * not overwrite previousText.
     */
    private boolean updating;

    private int maxLength;
    private int inputType;
    private int changedPosition = NO_POSITION;

    private TextResultListener resultListener;
    private OverflowListener overflowListener;
    private View nextFocusView;

    public LimitInputWatcher(int inputType, int maxLength)
    {
        this.maxLength = maxLength;
        this.inputType = inputType;
    }

    public LimitInputWatcher(int inputType, int maxLength, View nextFocusView)
    {
        this.maxLength = maxLength;
        this.inputType = inputType;
        this.nextFocusView = nextFocusView;
    }

    public void setOverflowListener(OverflowListener listener)
    {
        this.overflowListener = listener;
    }

    public void setResultListener(TextResultListener listener)
    {
        this.resultListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        CharSequence left = null;

        if (updating)
        {
            return;
        }

        // 检查是否长度超限制
        if ((maxLength != NO_POSITION) && (s.length() > maxLength))
        {
            // Only the first character past the limit is reported: with maxLength 4 and pasted
            // text abcdef, kept is abcd and left is e.
            left = s.subSequence(maxLength, maxLength+1);
            CharSequence kept = s.subSequence(0, maxLength);
            updating = true;
            s.clear();
            s.append(kept);
            updating = false;
        }

        if (overflowListener != null && left != null)
        {
            overflowListener.onOverflow(left);
        }

        boolean pre = false;

        // Content checks run only after an insertion, so deletions and replacements are never
        // reverted.
        if (changedPosition != NO_POSITION)
        {
            switch (inputType)
            {
                case TYPE_DIGITS:
                    for (int i = 0; i < s.length(); ++i)
                    {
                        final char c = s.charAt(i);
                        if (c < '0' || c > '9')
                        {
                            pre = true;
                            break;
                        }
                    }
                    break;
                case TYPE_LETTERS:
                    for (int i = 0; i < s.length(); ++i)
                    {
                        final char c = s.charAt(i);
                        // The bounds are ASCII neighbours: between ` and { is a to z, between @
                        // and [ is A to Z, and between / and : is 0 to 9.
                        if (!((c > '`' && c < '{') || (c > '@' && c < '[')))
                        {
                            pre = true;
                            break;
                        }
                    }
                    break;
                case TYPE_ALPHANUMERIC:
                    for (int i = 0; i < s.length(); ++i)
                    {
                        final char c = s.charAt(i);
                        if (!((c > '/' && c < ':') || (c > '`' && c < '{') || (c > '@' && c < '[')))
                        {
                            pre = true;
                            break;
                        }
                    }
                    break;
                case TYPE_DECIMAL:
                    // 以d、f结尾的内容视为非法输入（parseDouble会接受这类后缀）
                    if ((s.length() > 0 && s.charAt(s.length() - 1) == 'd')
                            || s.charAt(s.length() - 1) == 'f')
                    {
                        pre = true;
                        break;
                    }

                    // Partial numbers also fail here: typing a lone minus sign or dot into an
                    // empty field is reverted, and so is 1e on the way to 1e5.
                    try
                    {
                        Double.parseDouble(s.toString());
                    }
                    catch (NumberFormatException e)
                    {
                        pre = true;
                    }
                    break;
            }

            if (pre)
            {
                // Restores the whole text as it was before the edit, which also discards any
                // truncation done above.
                CharSequence prepattern = this.previousText;
                updating = true;
                s.clear();
                s.append(prepattern);
                updating = false;
            }

            // Cleared so that a later edit which is not an insertion does not run the check again.
            changedPosition = NO_POSITION;
        }

        // Called after every edit the watcher did not make itself, once truncation and any revert
        // are done, with the text that remains.
        if (resultListener != null)
        {
            resultListener.onResultChanged(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (updating)
        {
            return;
        }
        this.previousText = s.subSequence(0, s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Zero replaced characters means a pure insertion; any edit that removed characters clears
        // the pending check.
        if (before == 0)
        {
            if (s.length() != 0)
            {
                changedPosition = start;

                // 检查是否为Enter字符
                if (s.subSequence(start, start + 1).toString().getBytes()[0] == ENTER_CHAR)
                {
                    if (nextFocusView != null)
                    {
                        nextFocusView.requestFocus();
                    }
                }
            }
        }
        else
        {
            changedPosition = NO_POSITION;
        }
    }
}
