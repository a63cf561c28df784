/*
 * A custom numeric keypad view that inflates its own layout and edits one or two EditText fields
 * through a shared string buffer instead of the system keyboard. Digit keys, the optional decimal
 * key and the back key each change edTextString, then call setEditTextString, which applies the
 * salary-type zero rule and copies the buffer into whichever field has focus. Touching a field
 * reloads the buffer from that field's text with commas removed, so typing continues from what is
 * shown. Callers configure the view after construction (layout type, length limit, decimal places,
 * custom keys, salary type) and get the field texts through OnClickListenerCallback when confirm
 * is pressed.
 */
package com.lorderel.CustomLib.view.Keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.lorderel.CustomLib.R;

import java.text.DecimalFormat;

public class KeyboardLayout extends RelativeLayout {
    private Context context;

    private RelativeLayout keyboardLayout;

    /**
     * Working buffer of typed characters; the fields only show copies of it, written by
     * setEditTextString.
     */
    private String edTextString = "";
    /**
     * Maximum number of characters before a decimal point. It stays 0 until setEditTextSize is
     * called, and with 0 no digit can be added to a buffer that has no point.
     */
    int edTextSize = 0;
    /**
     * Maximum digits after the decimal point; with 2, "3.1" accepts one more digit and "3.14"
     * none.
     */
    Integer point = 2;//小數點位數
    /**
     * Compared against by setLayoutType and by the confirm handler to choose which callback method
     * runs.
     */
    public final int keyboard_general = 0;
    public final int keyboard_range = 1;
    private int layoutType =0;

    private TextView tvtheabove;//顯示設置的取代文字
    private TextView textViewFoem;

    /**
     * While true, the back key hides the replacement text instead of deleting a character.
     */
    private boolean theaboveshow = false;//是否顯示取代文字

    public CustomButton buttonCustom_2;
    public CustomButton buttonCustom_3;
    public CustomButton buttonCustom_4;
    public CustomButton buttonCustom_5;
    public CustomButton buttonCustom_6;
    public CustomButton buttonCustom_7;
    public CustomButton buttonCustom_1;
    /**
     * The index into this array is the id argument of creatButtonCustom and
     * setButtonBackgroundColor, so valid ids are 0 to 6, mapping to buttonCustom_1 through
     * buttonCustom_7.
     */
    public CustomButton[] buttonsID;//用ID當集合

    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    private Button buttonConfirm;
    private ImageButton buttonBack;
    private EditText editText, editTextFirst;
    protected OnClickListenerCallback onClickListenerCallback;

    /**
     * Set by setSalaryType; it is null when the flag matches no code.
     */
    private SalaryNoType currentSalaryNoType;
    /**
     * Snapshot taken by setLastSelectSalaryNoType; setEditText writes only while it equals
     * currentSalaryNoType.
     */
    private SalaryNoType lastSelectSalaryNoType;


    /**
     * onClickSubmit is used in the range layout and gets the first field, then the second;
     * onClickGeneralSubmit is used otherwise and gets only the first field.
     */
    public interface OnClickListenerCallback {
        void onClickSubmit(String et1, String et2);

        void onClickGeneralSubmit(String et1);
    }

    /**
     * Each constructor inflates the keyboard layout into this view before onCreate, because
     * onCreate looks up child views by id and needs them present.
     */
    public KeyboardLayout(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);

        onCreate();
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);

        onCreate();
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);

        onCreate();
    }

    /**
     * entity must run first, since every later step uses the view fields it fills.
     */
    protected void onCreate() {
        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardLayout);
        entity();

        buttonNumber();
        edditTextOnTeach(editText);
        edditTextOnTeach(editTextFirst);


        // Any mode other than MODE_NIGHT_NO, including follow-system, gets the black back icon.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            buttonBack.setImageResource(R.drawable.ic_action_back_black);
        }else {
            buttonBack.setImageResource(R.drawable.ic_action_back);
        }
        buttonBack.setOnClickListener(myOnClickListener);
        buttonConfirm.setOnClickListener(myOnClickListener);

        theaboveshow = false;
    }

    private void entity() {
        button0 = (Button) findViewById(R.id.button0);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        button6 = (Button) findViewById(R.id.button6);
        button7 = (Button) findViewById(R.id.button7);
        button8 = (Button) findViewById(R.id.button8);
        button9 = (Button) findViewById(R.id.button9);
        buttonConfirm = (Button) findViewById(R.id.button_confirm);
        buttonCustom_1 = findViewById(R.id.buttonCustom_1);
        buttonCustom_2 = findViewById(R.id.buttonCustom_2);
        buttonCustom_3 = findViewById(R.id.buttonCustom_3);
        buttonCustom_4 = findViewById(R.id.buttonCustom_4);
        buttonCustom_5 = findViewById(R.id.buttonCustom_5);
        buttonCustom_6 = findViewById(R.id.buttonCustom_6);
        buttonCustom_7 = findViewById(R.id.buttonCustom_7);
        buttonBack = (ImageButton) findViewById(R.id.buttonBack);
        editText = (EditText) findViewById(R.id.edText);
        editTextFirst = (EditText) findViewById(R.id.editText_first);
        editTextFirst.requestFocus();//預設焦點在第一個
        textViewFoem = (TextView) findViewById(R.id.textView_enter_bar);
        tvtheabove = (TextView) findViewById(R.id.theabove);
        // Stays hidden until settheAboveShow or theaboveshowListener shows it.
        tvtheabove.setVisibility(View.INVISIBLE);

        buttonsID= new CustomButton[]{
                buttonCustom_1,
                buttonCustom_2,
                buttonCustom_3,
                buttonCustom_4,
                buttonCustom_5,
                buttonCustom_6,
                buttonCustom_7};
    }

    //取代字按鈕的顏色
    private void setButtonBackgroundColor(int id, int value) {
        // A value of 0 means no color was given, so the button's default color is restored.
        if(value!=0) {
            buttonsID[id].setButtonBackgroundColor(value);
        }else
        {
            buttonsID[id].setButtonBackGroundDefaultColor();
        }
    }

    //取代字按鈕
    public void creatButtonCustom(int id, String buttonName, int value,int customViewValue, int customKeyType, View.OnClickListener l) {
        buttonsID[id].setVisibility(VISIBLE);
        buttonsID[id].setText(buttonName);/**鍵盤上顯示字**/
        if(value!=0) {
            buttonsID[id].setBackground(value);//樣式燈徽章
        }
        if (customKeyType == 0) {//設置顯示取代文字
            // The key's label also becomes the replacement text shown above the fields.
            tvtheabove.setText(buttonName);
            setButtonBackgroundColor(id, customViewValue);
            buttonsID[id].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle happens only when the first field already has text.
                    if (!editTextFirst.getText().toString().isEmpty()){
                        theaboveshowListener();
                    }
                }
            });
            return;
        }else if (customKeyType == 2) {//設置小數點
            setButtonBackgroundColor(id,customViewValue);
            buttonsID[id].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At most one point is allowed. A non-empty buffer gets "." appended, e.g.
                    // "12" becomes "12."; an empty buffer becomes "0." only when edTextSize is
                    // above 0, and for salary types other than ON_PIECE_PAY and NOT_SALARY
                    // setEditTextString then clears "0." again because it starts with 0.
                    if (edTextString.contains(".")){
                        return;
                    }else {
                        if (edTextString.length()>0){
                            edTextString += ".";
                            setEditTextString();
                        }else {
                            if (edTextString.length() < edTextSize && edTextString.length() == 0){
                                edTextString = "0.";
                                setEditTextString();
                            }
                        }
                    }
                    return;
                }
            });
            return;
        }else {
            buttonsID[id].setOnClickListener(l);
            //調整按鈕顏色
            if (buttonName.isEmpty()){//如果按鈕為空白就改顏色
                // Keys with an empty label are shown in gray.
                setButtonBackgroundColor(id, R.color.background_gray_ee);
            }
            return;
        }
    }

    //隱藏鍵盤取代按鈕
    public void cleanCustomButton() {
        // INVISIBLE keeps each key's space in the layout.
        for (int i = 0; i < buttonsID.length; i++) {
            buttonsID[i].setVisibility(INVISIBLE);
        }
    }

    //除了按件計酬與不是薪水外，數值不可以零開頭
    private void setEditTextString() {
        final SalaryNoType currentSelectedItem = currentSalaryNoType;
        // For example, with MONTHLY_SALARY a buffer of "0" becomes "", so a leading zero cannot be
        // typed. A null type also gets this rule, because null differs from both exempt constants.
        if (currentSelectedItem != SalaryNoType.ON_PIECE_PAY && currentSelectedItem != SalaryNoType.NOT_SALARY) {
            if (edTextString.startsWith("0")) {
                edTextString = "";
            }
        }
        // editText wins when checked first; if neither field has focus the buffer changes but
        // nothing is displayed.
        if (editText.isFocused()) {
            editText.setText(edTextString);
            return;
        } else if (editTextFirst.isFocused()) {
            editTextFirst.setText(edTextString);
            return;
        }
    }


    public boolean checktheAboveSet() {
        return theaboveshow;
    }

    /**
     * Clears the buffer too, so the next key starts from empty instead of from stale text.
     */
    public void cleanEditText() {
        edTextString = "";
        editText.setText(null);
        editTextFirst.setText(null);
    }

    public String getEdittext() {
        return editText.getText().toString();
    }

    public String getEdittextfirst() {
        return editTextFirst.getText().toString();
    }

    public int getLayoutType() {
        return layoutType;
    }

    public Integer getPoint() {
        return point;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void edditTextOnTeach(final EditText edText) {
        edText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Reload the buffer from the tapped field, stripping the commas setDecimal adds,
                // e.g. "1,234" becomes "1234".
                edTextString = edText.getText().toString().replace(",", "");
                int inType = edText.getInputType();
                // The input type is TYPE_NULL only while the touch is handled, so the field takes
                // focus and moves its cursor without opening the system soft keyboard; the
                // original type is restored right after.
                edText.setInputType(InputType.TYPE_NULL);
                edText.onTouchEvent(motionEvent);
                edText.setInputType(inType);
                // Returning true consumes the event, as the field has already received it
                // directly.
                return true;
            }
        });
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keep the cursor at the end after every change, since keys only append or remove
                // at the end.
                edText.setSelection(edText.length());
            }
        });
    }

    private void buttonNumber() {
        createButtonNumber(button0, "0");
        createButtonNumber(button1, "1");
        createButtonNumber(button2, "2");
        createButtonNumber(button3, "3");
        createButtonNumber(button4, "4");
        createButtonNumber(button5, "5");
        createButtonNumber(button6, "6");
        createButtonNumber(button7, "7");
        createButtonNumber(button8, "8");
        createButtonNumber(button9, "9");
    }

    private void createButtonNumber(final Button button, String text) {
        button.setText(text);
        button.setTextSize(25.0f);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                // If neither field has focus, the first one gets it so setEditTextString has a
                // target.
                if (editText.isFocused() || editTextFirst.isFocused()) {
                } else {
                    editTextFirst.setFocusable(true);
                    editTextFirst.requestFocus();
                    editTextFirst.setFocusableInTouchMode(true);
                }
                // After a point, a digit is accepted while the fractional part is shorter than
                // point: with point 2, "12.3" becomes "12.34" and then further digits are ignored.
                // Without a point, the buffer grows only while shorter than edTextSize.
                if (edTextString.contains(".") && (edTextString.length() - 1 - edTextString.indexOf(".")) < point) {
                    edTextString += button.getText();
                    setEditTextString();
                } else if (!edTextString.contains(".")) {
                    if (edTextString.length() < edTextSize) {
                        edTextString += button.getText();
                        setEditTextString();
                    } else {
                        return;
                    }
                }
            }
        });
    }

    //設置確認鍵與返回鍵
    private OnClickListener myOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Confirm sends the fields' current text, not the buffer.
            if (view.getId() == R.id.button_confirm) {
                if (onClickListenerCallback != null) {
                    if (getLayoutType() == keyboard_range) {
                        onClickListenerCallback.onClickSubmit(editTextFirst.getText().toString(), editText.getText().toString());
                    } else {
                        onClickListenerCallback.onClickGeneralSubmit(editTextFirst.getText().toString());
                    }
                }
            }else if (view.getId() == R.id.buttonBack){
                // If the replacement text is shown, back only hides it. Otherwise the first field
                // takes focus unless the second has it, and the buffer, minus its last character,
                // is written to the focused field.
                if (theaboveshow){
                    theaboveshowListener();
                }else {
                    //把游標點到editTextFirst
                    if (!editText.isFocused()) {
                        editTextFirst.requestFocus();
                    }
                    // For example "12." becomes "12". An empty buffer stays empty but is still
                    // written, clearing the focused field.
                    if (edTextString.length()>0){
                        edTextString = edTextString.substring(0,edTextString.length()-1);
                    }
                    setEditTextString();
                }
            }

        }

    };



    public void setPoint(Integer point) {
        this.point = point;
    }

    //設置千分位格式
    public void setDecimal() {
        // Groups thousands once the text is longer than three characters, e.g. "12345" becomes
        // "12,345". setText here fires the watcher again with the formatted text, where parseInt
        // throws on the comma and the catch ends the re-entry.
        editTextFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 3) {
                    try {
                        String str = String.valueOf(charSequence);
                        DecimalFormat decimalFormat = new DecimalFormat("#,###");//設置數據格式
                        editTextFirst.setText(decimalFormat.format(Integer.parseInt(str)));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void setEditText(Object s) {
        if (s == null) {
            return;
        }
        // After a different salary type is selected, the incoming value is not written until
        // setLastSelectSalaryNoType records the new type.
        if (lastSelectSalaryNoType == currentSalaryNoType) {
            editTextFirst.setText(String.valueOf(s));
        }
    }

    public void setEditTextHint(String str) {
        editTextFirst.setHint(str);
    }

    public void setEditTextSize(int size) {
        edTextSize = size;
    }

    public void setLastSelectSalaryNoType() {
        this.lastSelectSalaryNoType = currentSalaryNoType;
    }

    public void setLayoutType(int layoutType) {
        // Values other than the two constants leave the type and the views unchanged. The general
        // layout hides the second field and its label, leaving one field.
        switch (layoutType) {
            case keyboard_general:
                this.layoutType = keyboard_general;
                editText.setVisibility(View.GONE);//不顯示
                textViewFoem.setVisibility(View.GONE);
                editTextFirst.requestFocus();//把焦點給editTextFirst
                break;
            case keyboard_range:
                this.layoutType = keyboard_range;
                editText.setHint("");
                break;
        }
    }

    public void setOnClickListenerCallback(OnClickListenerCallback listener) {
        this.onClickListenerCallback = listener;
    }

    //設置按鈕顏色
    public void setCheckBtnColor(int value) {
        if (buttonConfirm != null) {
            buttonConfirm.setBackgroundColor(value);
        }
    }

    /**
     * If the first field's text parses above maxNum, both buffer and field are replaced with
     * maxNum, e.g. maxNum 100 turns "150" into "100". The watcher removes itself before each
     * setText so its own write does not call it again, then re-adds itself at the end. Text that
     * is not a plain integer is written back unchanged by the catch.
     */
    public void setMaxNum(final int maxNum) {
        editTextFirst.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.equals("")) {//s不是空值
                    String value = editTextFirst.getText().toString();

                    try {
                        if (Integer.parseInt(value) > maxNum) {
                            editTextFirst.removeTextChangedListener(this);//取消對這個editText的監聽
                            edTextString = String.valueOf(maxNum);
                            editTextFirst.setText(String.valueOf(maxNum));

                        } else {
                            editTextFirst.removeTextChangedListener(this);//取消對這個editText的監聽
                            editTextFirst.setText(s);
                        }
                    } catch (Exception e) {
                        editTextFirst.removeTextChangedListener(this);//取消對這個editText的監聽
                        editTextFirst.setText(s);
                    }

                }
                editTextFirst.addTextChangedListener(this);//啟用對這個editText的監聽

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 把薪別選項轉成 Enum
     */
    public void setSalaryType(int flag) {
        // An unknown flag yields null, which setEditTextString treats like any non-exempt type.
        currentSalaryNoType = SalaryNoType.find(flag);
    }

    public void settheAboveShow(boolean s) {
        if (s) {
            theaboveshow = true;
            tvtheabove.setVisibility(View.VISIBLE);
        } else {
            theaboveshow = false;
            tvtheabove.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips visibility and flag together, so checktheAboveSet and the back key see the shown
     * state.
     */
    public void theaboveshowListener() {
        if (theaboveshow) {
            tvtheabove.setVisibility(View.INVISIBLE);
            theaboveshow = false;
        } else {
            tvtheabove.setVisibility(View.VISIBLE);
            theaboveshow = true;
        }
    }
}
