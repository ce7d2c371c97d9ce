/*
 * Checks the public constants of GenericConst with JUnit 4 tests: the exact fetch URL, that the
 * date and time patterns parse and format as expected, that tag and preference-name strings are
 * unique, that dotted action and category strings share one prefix, and the golden-ratio value.
 * Two tests read constants by reflection through stringFields, which keeps public static String
 * fields whose names pass a predicate. Its results go to assertDistinct or to a prefix loop.
 * Formats use an English locale, and utcFormat pins UTC so results do not depend on the host time
 * zone.
 */
package com.melvarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import org.junit.Test;

public class GenericConstTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Test
    public void fetchApplicationDataUrlIsBuiltFromProductionBase() {
        assertEquals("https://api.kiosk-platform.example/api55/fetchApplicationData",
                GenericConst.FETCH_APPLICATION_DATA_URL);
    }

    @Test
    public void dateAndTimePatternsParseAndFormat() throws ParseException {
        String feedDate = "Sat, 12 Dec 2026 08:30:00 +0200";
        Date parsed = new SimpleDateFormat(GenericConst.RSS_DATE_FORMAT_1, Locale.ENGLISH).parse(feedDate);
        // The +0200 offset is subtracted, so 08:30 local becomes 06:30 UTC.
        assertEquals(Instant.parse("2026-12-12T06:30:00Z"), parsed.toInstant());
        try {
            // Under a French locale "Sat" and "Dec" do not match, so parse must throw; the empty
            // catch is the passing path.
            new SimpleDateFormat(GenericConst.RSS_DATE_FORMAT_1, Locale.FRENCH).parse(feedDate);
            fail("English day and month names parsed under a French locale");
        } catch (ParseException expected) {
        }

        Date iso = utcFormat(GenericConst.RSS_DATE_FORMAT_2).parse("2026-12-12T08:30:00+02:00");
        assertEquals(Instant.parse("2026-12-12T06:30:00Z"), iso.toInstant());

        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTime(utcFormat(GenericConst.SOURCE_DATE_FORMAT).parse("2026-12-12"));
        assertEquals(2026, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH));
        assertEquals(12, calendar.get(Calendar.DAY_OF_MONTH));

        // A Date built from elapsed seconds formats as a duration only because the zone is UTC:
        // 125 s is 2 min 5 s, and 3725 s is 1 h 2 min 5 s. Any other zone would shift the hours.
        assertEquals("02:05", utcFormat(GenericConst.TIME_FORMAT_IN_MINUTES).format(new Date(125 * 1000L)));
        assertEquals("01:02:05", utcFormat(GenericConst.TIME_FORMAT_IN_HOURS).format(new Date(3725 * 1000L)));
    }

    @Test
    public void fragmentTagsAndPreferenceNamesDoNotCollide() throws IllegalAccessException {
        assertDistinct(stringFields(name -> name.endsWith("_FRAGMENT_TAG")
                || name.equals("FULLSCREEN_FRAGMENT_TITLE") || name.equals("PERSISTENT_DIALOG_TAG")));
        assertDistinct(stringFields(name -> name.endsWith("_PREF_NAME") || name.equals("SYSTEM_PREFS")));
    }

    @Test
    public void intentActionsAndCategoriesAreNamespaced() throws IllegalAccessException {
        List<String> values = stringFields(name -> name.startsWith("ACTION_") || name.startsWith("CATEGORY_"));
        for (String value : values) {
            // Values without a dot are skipped, so only dotted names must carry the prefix.
            if (value.contains(".")) {
                assertTrue(value, value.startsWith("com.melvarex.motomagazine."));
            }
        }
    }

    @Test
    public void goldenRatioMatchesItsDefinitionToTenDecimals() {
        assertEquals((1 + Math.sqrt(5)) / 2, GenericConst.GOLDEN_RATIO, 1e-10);
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(UTC);
        return format;
    }

    private static List<String> stringFields(Predicate<String> nameFilter) throws IllegalAccessException {
        List<String> values = new ArrayList<>();
        // getFields yields only public fields; field.get(null) works because each kept field is
        // static.
        for (Field field : GenericConst.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                    && nameFilter.test(field.getName())) {
                values.add((String) field.get(null));
            }
        }
        // A filter matching no field would let the distinctness and prefix checks pass vacuously,
        // so an empty result fails here.
        assertFalse(values.isEmpty());
        return values;
    }

    private static void assertDistinct(List<String> values) {
        // Any duplicate shrinks the set below the list size; the message prints every value to
        // show which one collided.
        assertEquals(values.toString(), values.size(), new HashSet<>(values).size());
    }
}
