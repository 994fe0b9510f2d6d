/*
 * Static helpers for an input screen: a URL-pattern test, opening the soft keyboard, setting a
 * WebView user agent and dp-to-pixel conversion, plus rt, which inserts a face image into an
 * EditText. rt uses dip2px to size the image and writes a #[name]# marker text so that UaoanEmail
 * can later find the same face in saved text.
 */
package com.fenlalor.email;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  Expression extends Activity {

    /**********************************************************自定义正则url**********************************************/

    public static  Boolean     trlan                          (Context mContext, CharSequence text)
    {
        String regex = "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)" +
                "[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text.toString());


        while (m.find())
        {
            String group = m.group(0);
            SpannableString span = new SpannableString(group);
            Drawable drawable = mContext.getResources().getDrawable(-1);
            span.setSpan(new ImageSpan (drawable, ImageSpan.ALIGN_BASELINE), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // reset() rewinds the matcher after the loop consumed every match, so find() reports
        // whether the text holds at least one match; empty text gives false.
        return Boolean.valueOf(m.reset().find());

    }

    /**********************************************************开启键盘**********************************************/

    public static void openkbd(Activity activity,View view)
    {


        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
        imm.showSoftInput(view, 0);

    }

    /**********************************************************修改 webview 的 User-Agent**********************************************/

    public static void setua(WebView webView,String ua)//设置 webview 的 User-Agent
    {
        webView.getSettings().setUserAgentString(ua);
    }

    /**********************************************************dp 转 px**********************************************/

    public static int dip2px(Context context, float dipValue){

        float scale = context.getResources().getDisplayMetrics().density;

        // Adds 0.5 before Math.round, so 20dp at density 2.0 gives round(40.5) = 41 pixels.
        return Math.round(dipValue * scale + 0.5f);

    }

    /**********************************************************本地资源转为可以输入的表情**********************************************/

    public void rt(Context context,CharSequence resid, Bitmap bmp,EditText editText,String wrtxt,int position)
    {
        try
        {
        int bw=bmp.getWidth();
        int bh=bmp.getHeight();
        // Both sides scale to 20dp, so the face is forced square whatever the source bitmap's
        // shape.
        int w=dip2px(context, 20);
        int h=dip2px(context, 20);
        Matrix matrix=new Matrix();
        matrix. postScale((float) w/bw, (float) h/bh);
        Bitmap newb=Bitmap.createBitmap(bmp, 0, 0, bw, bh, matrix, true);
        ImageSpan imageSpan=new ImageSpan(context,newb);
        StringBuffer buffer=new StringBuffer();
        // The span covers the whole #[name]# marker, so the EditText's plain text keeps the name
        // while the user sees only the image.
        buffer.append("#[").append(resid).append("]#");
        String s=buffer.toString();
        SpannableString spannableString=new SpannableString(s);
        spannableString.setSpan(imageSpan, 0, s.length(), Spanned. SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = editText.getEditableText();
        int start = position;
        int end = wrtxt.length();

        // end is the length of the text passed in; with "abc", a cursor at 1 inserts after "a",
        // while cursor 3 (the end) or -1 (no selection) falls through to append.
        if (start >= 0 && start < end) {//插入的位置在原本文字中间
        editable.insert(start, spannableString);
        }
        else {//插入的位置在最后一位

        editable.append(spannableString);}
        }
        catch(Exception e)
        {
        System.out.print(e);
        }
        }

        }
