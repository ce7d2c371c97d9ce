import com.melvarex.model.GenericConst;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Prints the fetch URL, then each feed date given as an argument written as a source date.
 */
public class GenericConstExample {

    public static void main(String[] args) {
        System.out.println(GenericConst.FETCH_APPLICATION_DATA_URL);
        // English locale so the English day and month names in feed dates parse whatever the
        // default locale is.
        SimpleDateFormat feed = new SimpleDateFormat(GenericConst.RSS_DATE_FORMAT_1, Locale.ENGLISH);
        SimpleDateFormat source = new SimpleDateFormat(GenericConst.SOURCE_DATE_FORMAT, Locale.ENGLISH);
        for (String arg : args) {
            try {
                Date date = feed.parse(arg);
                System.out.println(arg + " -> " + source.format(date));
            } catch (ParseException e) {
                System.out.println("Not a feed date: " + arg);
            }
        }
    }
}
