/*
 * Lays out four EditText fields for the dotted parts of an IPv4 address, fills them from the
 * string passed to the constructor and watches each one. Focus changes record which field is
 * current and which one follows it. Text changes then use that pair to keep each field a number
 * from 0 to 255, drop leading zeros and jump to the next field when a dot is typed. getIpAddress
 * joins the four fields back together with dots.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;

import java.util.ArrayList;

/**
 * ip输入自定义控件
 *
 */
public class IpAddressView extends FrameLayout implements TextWatcher, View.OnFocusChangeListener {
    public static final String ZERO_SEGMENT = "0";
    public static final int MAX_FIRST_SEGMENT_VALUE = 223;
    public static final int MAX_SEGMENT_VALUE = 255;
    public static final int MIN_SEGMENT_LENGTH = 1;

    public final Context context;
    public final String ipAddress;
    /**
     * Fields in left-to-right order; onFocusChange finds the following field by its index in this
     * list.
     */
    public final ArrayList<EditText> ipEditTexts = new ArrayList<>();
    /**
     * Both this and currentEditText are set only by onFocusChange, and onTextChanged reads them,
     * so a field must have had a focus change before typing in it is handled.
     */
    public EditText nextEditText;
    public EditText currentEditText;

    public IpAddressView(Context context, String ipAddress) {
        super(context);
        this.context = context;
        this.ipAddress = ipAddress;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_ip_address_edit, this);
        ipEditTexts.add(view.findViewById(R.id.et_ip_1));
        ipEditTexts.add(view.findViewById(R.id.et_ip_2));
        ipEditTexts.add(view.findViewById(R.id.et_ip_3));
        ipEditTexts.add(view.findViewById(R.id.et_ip_4));
        // split takes a regex, so the dot is escaped; the address must yield at least four parts
        // or the loop below indexes past the array.
        String[] ipAddressList = ipAddress.split("\\.");
        for (int i = 0; i < ipEditTexts.size(); i++) {
            // The text is set before the watcher is added two lines down, so filling the fields
            // here does not pass through onTextChanged.
            ipEditTexts.get(i).setText(ipAddressList[i]);
            ipEditTexts.get(i).setOnFocusChangeListener(this);
            ipEditTexts.get(i).addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no implements
    }

    /**
     * 过滤输入的字符，有误提示
     *
     * @param s     输入的字符串
     * @param start 开始
     * @param before 被替换的字符数
     * @param count 几个字符
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        // An emptied field becomes "0" with its text selected, so the next digit typed replaces
        // it.
        if (TextUtils.isEmpty(temp)) {
            currentEditText.setText(ZERO_SEGMENT);
            currentEditText.selectAll();
            temp = ZERO_SEGMENT;
        }
        // 截停起始是"0"的输入内容,或包含"."号的输入内容进行处理
        if (temp.length() > MIN_SEGMENT_LENGTH && temp.startsWith(ZERO_SEGMENT)) {
            temp = temp.substring(1);
            currentEditText.setText(temp);
            currentEditText.setSelection(temp.length());
        } else if (temp.contains(".")) {
            temp = temp.replace(".", "");
            currentEditText.setText(temp);
            nextEditText.requestFocus();
            nextEditText.setSelection(nextEditText.getText().length());
        }
        // Above 255 the characters just inserted at start..start+count are cut out: with "25" and
        // a 6 typed at position 2, temp is "256", start is 2 and count is 1, so "25" is restored,
        // the keyboard is hidden and a toast is shown.
        if (!TextUtils.isEmpty(temp) && !temp.contains(".") && Integer.parseInt(temp) > MAX_SEGMENT_VALUE) {
            String input = temp.substring(0, start) + temp.substring(start + count);
            currentEditText.setText(input);
            Kits.hideSoftInputFromWindow(currentEditText, 0);
            ToastUtils.show(R.string.invalid_ip_address);
            currentEditText.setSelection(currentEditText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no implements
    }

    /**
     * 获取ip输入内容
     *
     * @return ip
     */
    public String getIpAddress() {
        StringBuilder ipAddress = new StringBuilder();
        for (EditText ipEditText : ipEditTexts) {
            ipAddress.append(ipEditText.getText().toString());
            ipAddress.append(".");
        }
        return ipAddress.substring(0, ipAddress.length() - 1);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Runs on both gaining and losing focus, so the colour is chosen by isFocused rather than
        // by the event.
        currentEditText = (EditText) view;
        currentEditText.setTextColor(context.getColor(currentEditText.isFocused() ? R.color.color_333 : R.color.value_text));
        // The fourth field has no following field, so only the first three set nextEditText and
        // move its cursor to the end.
        if (currentEditText.getId() != R.id.et_ip_4) {
            nextEditText = this.ipEditTexts.get(this.ipEditTexts.indexOf(currentEditText) + 1);
            nextEditText.setSelection(nextEditText.getText().length());
        }
    }
}
