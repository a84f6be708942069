/*
 * Static text helpers for an Android app: measuring text with a Paint, spelling small integers as
 * Chinese numerals, turning bitmaps into Base64 PNG strings and back, classifying JSON with Gson,
 * converting between HTML and Spanned text, reading string entries from an XML resource, and
 * mapping codes to language labels. The methods keep no state; getNoString builds on tranNoString.
 * spannedToString and parseByXmlPullParser read resources through BaseApplication.getInstance(),
 * so the application instance must exist before they run.
 */
package dhf.lib.base.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import androidx.core.text.HtmlCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextUtil {


    public static float getFontlength(TextPaint paint, String text) {
        // returns the string width using the passed 2D Paint instance size
        return paint.measureText(text);
    }

    //Height of the text from ascent to descent
    public static float getFontHeight(Paint paint) {
        // Ascent is negative above the baseline, so subtracting it gives the full positive line
        // height.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }


    /**
     * Builds numerals for 0 to 99 from tens and units, e.g. 23 gives "二" + "十" + "三", 15 gives
     * "十五", and 20 gives "二十" because tranNoString(0) is empty; 0 itself yields an empty string.
     */
    public static String getNoString(int num) {
        if (num > 19) { //二十以上
            return tranNoString(num / 10) + "十" + tranNoString(num % 10);
        } else if (num > 9) { //十几
            return "十" + tranNoString(num % 10);
        } else {
            return tranNoString(num);
        }
    }


    /**
     * Only 1 to 9 have a numeral; every other value, including 0 and negatives, falls through to
     * the empty string, which getNoString relies on for round tens.
     */
    public static String tranNoString(int num) {
        switch (num) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
        }
        return "";
    }

    /**
     * PNG is lossless, so the quality argument has no effect; Base64.DEFAULT inserts line breaks,
     * and convertStringToIcon decodes with the same flag.
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }


    /**
     * Returns null on any decoding exception; decodeByteArray also yields null when the bytes are
     * not a recognizable image.
     */
    public static Bitmap convertStringToIcon(String base64) {
        try {
            byte[] icon = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(icon, 0, icon.length);

        } catch (Exception e) {
            return null;
        }
    }


    public enum JSON_TYPE {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        JSON_TYPE_ERROR
    }

    /**
     * Gson throws on malformed JSON instead of returning JSON_TYPE_ERROR; ERROR only results for
     * well-formed primitives or JSON null.
     */
    public static JSON_TYPE getJSONType(String json) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(json);


        if (jsonElement.isJsonObject()) {
            return JSON_TYPE.JSON_TYPE_OBJECT;
        } else if (jsonElement.isJsonArray()) {
            return JSON_TYPE.JSON_TYPE_ARRAY;
        }

        return JSON_TYPE.JSON_TYPE_ERROR;

    }

    public static Spanned getTextHtmlSpanned(String content) {


        // Compact mode separates block elements with single line breaks, and the list flag does
        // the same for list items.
        return HtmlCompat.fromHtml(content,
                HtmlCompat.FROM_HTML_MODE_COMPACT | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST);
    }


    /**
     * Produces HTML that getTextHtmlSpanned can read back, keeping only ForegroundColorSpan colors
     * as font tags, turning newlines into br tags and escaping markup characters.
     */
    public static String spannedToString(Spanned spanned) {
        if (spanned == null) return "";


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        Object[] spanObjs = spanned.getSpans(0, spanned.length(), Object.class);

        // Keyed by character offset, so when several color spans start (or end) at the same offset
        // only the last one seen is kept.
        HashMap<Integer, Object> spanStartSignal = new HashMap<>();
        HashMap<Integer, Object> spanEndSignal = new HashMap<>();

        for (Object span : spanObjs) {
            if (span instanceof ForegroundColorSpan) {

                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);

                spanEndSignal.put(end, span);
                spanStartSignal.put(start, span);
            }
        }


        for (int i = 0; i < spanned.length(); i++) {
            Object span = spanStartSignal.get(i);
            if (span != null && (span instanceof ForegroundColorSpan)) {
                ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) span;

                // Drops the alpha byte before comparing, so the speaking color matches at any
                // transparency and is swapped for the translation text color.
                int color = foregroundColorSpan.getForegroundColor() & 0xffffff;
                int defaultColor = BaseApplication.getInstance().getResources().getColor(R.color.color_speaking) & 0xffffff;

                if (color == defaultColor) {

                    color = BaseApplication.getInstance().getResources().getColor(R.color.color_text_trans);
                }

                // Formats the low 24 bits as six hex digits, e.g. 0xFFFF0000 becomes "#FF0000".
                spannableStringBuilder.append("<font color='" + String.format("#%06X", 0xFFFFFF & color) + "'>");
            }


            char c = spanned.charAt(i);

            if (c == '\n') {
                spannableStringBuilder.append("<br/>");
            } else if (c == '<') {
                spannableStringBuilder.append("&lt;");
            } else if (c == '>') {
                spannableStringBuilder.append("&gt;");
            } else if (c == '&') {
                spannableStringBuilder.append("&amp;");
            } else {
                spannableStringBuilder.append(c);
            }


            // A span ending at offset end covers characters up to end - 1, so its closing tag is
            // written right after that character.
            if (spanEndSignal.get(i + 1) != null && (spanEndSignal.get(i + 1) instanceof ForegroundColorSpan)) {
                spannableStringBuilder.append("</font>");
            }
        }


        return spannableStringBuilder.toString();
    }
    /**
     * Walks the resource's parse events and stores each string element's name attribute with its
     * text; LinkedHashMap keeps file order, and a repeated name overwrites the value but keeps its
     * first position.
     */
    public static LinkedHashMap<String, String> parseByXmlPullParser(int resId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        //解析工具
        XmlResourceParser xrp = BaseApplication.getInstance().getResources().getXml(resId);
        try {
            //没有到达文档的结尾
            while (xrp.getEventType() != XmlPullParser.END_DOCUMENT) {
                //开始标签
                if (xrp.getEventType() == XmlPullParser.START_TAG) {
                    if (xrp.getName().equals("string")) {
                        String name = xrp.getAttributeValue(null, "name");
                        // nextText leaves the parser on the matching end tag, so the following
                        // next() moves past the element.
                        String text = xrp.nextText();
                        map.put(name, text);
                    }
                }
                //下一个
                xrp.next();
            }
        } catch (XmlPullParserException e) {
            // A parse or read error stops the loop, and the entries collected so far are still
            // returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the resource parser on both success and error paths.
            xrp.close();
        }
        //将map返回
        return map;

    }

    /**
     * Matching is case-sensitive and mixes upper-case and lower-case codes; a null country throws,
     * and any unmatched code falls back to the English label.
     */
    public static String toCountryString(Context context,String country){
        context.getString(R.string.language_chinese);



        if (country.equals("CN")){
            return context.getString(R.string.language_chinese);
        }else if (country.equals("US")){
            return context.getString(R.string.language_english);
        }else if (country.equals("ES")){
            return context.getString(R.string.language_spanish);
        }else if (country.equals("FR")){
            return context.getString(R.string.language_french);
        }else if (country.equals("DE")){
            return context.getString(R.string.language_german);
        }else if (country.equals("JA")){
            return context.getString(R.string.language_japanese);
        }else if (country.equals("KO")){
            return context.getString(R.string.language_korean);
        }else if (country.equals("RU")){
            return context.getString(R.string.language_russian);
        }else if (country.equals("PT")){
            return context.getString(R.string.language_portuguese);
        }  else if (country.equals("ar")){
            // Several codes return fixed upper-case text instead of a localized resource string.
            return "AR";    //阿拉伯
        }else if (country.equals("it")){
            return context.getString(R.string.italian); //意大利
        }else if (country.equals("nl")){
            return "NL"; //荷兰
        }else if (country.equals("da")){
            return "DA"; //丹麦
        }else if (country.equals("hi")){
            return "HI"; //印地语
        }else if (country.equals("ms")){
            return "MS"; //马来
        }else if (country.equals("TH")){
            return context.getString(R.string.language_thai);  //泰语
        }else if (country.equals("ne")){
            return "NE";  //尼泊尔
        }else if (country.equals("bn")){
            return "BN";   //孟加拉
        }else if (country.equals("km")){
            return "KM";   //柬埔寨
        }else if (country.equals("el")){
            return "EL";   //希腊
        }
        return  context.getString(R.string.language_english);
    }

}
