// Stands in for the Mobile Vision Barcode (play-services-vision, not available here): one barcode
// found by the detector (oa), filled from ZXing's Result and its ResultParser. Only the fields the
// gallery screen reads: n raw value, o display value, p value format, and the typed parts
// r email, s phone, t sms, u wifi, v url, w geo point, x calendar event, y contact, z driver
// licence (ZXing parses no driver licences, so z stays null).
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

public class ma {
    // Value formats, numbered as the gallery's switch reads them.
    public static final int CONTACT_INFO = 1;
    public static final int EMAIL = 2;
    public static final int ISBN = 3;
    public static final int PHONE = 4;
    public static final int PRODUCT = 5;
    public static final int SMS = 6;
    public static final int TEXT = 7;
    public static final int URL = 8;
    public static final int WIFI = 9;
    public static final int GEO = 10;
    public static final int CALENDAR_EVENT = 11;

    /** Raw value as encoded. */
    public String n;
    /** Value in a readable form. */
    public String o;
    /** Value format, one of the constants above. */
    public int p;
    public EmailPart r;
    public PhonePart s;
    public SmsPart t;
    public WifiPart u;
    public UrlPart v;
    public GeoPart w;
    public CalendarPart x;
    public ContactPart y;
    public DriverLicensePart z;

    /** Email: n address. */
    public static class EmailPart {
        public String n;
    }

    /** Phone: n number. */
    public static class PhonePart {
        public String n;
    }

    /** SMS: m message. */
    public static class SmsPart {
        public String m;
    }

    /** Wi-Fi: m network name. */
    public static class WifiPart {
        public String m;
    }

    /** URL: n the link. */
    public static class UrlPart {
        public String n;
    }

    /** Geo point: m latitude, n longitude. */
    public static class GeoPart {
        public double m;
        public double n;
    }

    /** Calendar event: n description. */
    public static class CalendarPart {
        public String n;
    }

    /** Contact: o title. */
    public static class ContactPart {
        public String o;
    }

    /** Driver licence: v licence number. */
    public static class DriverLicensePart {
        public String v;
    }

    /** A barcode filled from one ZXing result. */
    public static ma from(Result result) {
        ma code = new ma();
        code.n = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        code.o = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                code.p = CONTACT_INFO;
                code.y = new ContactPart();
                code.y.o = ((AddressBookParsedResult) parsed).getTitle();
                break;
            case EMAIL_ADDRESS:
                code.p = EMAIL;
                code.r = new EmailPart();
                String[] tos = ((EmailAddressParsedResult) parsed).getTos();
                code.r.n = tos == null || tos.length == 0 ? null : tos[0];
                break;
            case ISBN:
                code.p = ISBN;
                break;
            case TEL:
                code.p = PHONE;
                code.s = new PhonePart();
                code.s.n = ((TelParsedResult) parsed).getNumber();
                break;
            case PRODUCT:
                code.p = PRODUCT;
                break;
            case SMS:
                code.p = SMS;
                code.t = new SmsPart();
                code.t.m = ((SMSParsedResult) parsed).getBody();
                break;
            case URI:
                code.p = URL;
                code.v = new UrlPart();
                code.v.n = ((URIParsedResult) parsed).getURI();
                break;
            case WIFI:
                code.p = WIFI;
                code.u = new WifiPart();
                code.u.m = ((WifiParsedResult) parsed).getSsid();
                break;
            case GEO:
                code.p = GEO;
                code.w = new GeoPart();
                code.w.m = ((GeoParsedResult) parsed).getLatitude();
                code.w.n = ((GeoParsedResult) parsed).getLongitude();
                break;
            case CALENDAR:
                code.p = CALENDAR_EVENT;
                code.x = new CalendarPart();
                code.x.n = ((CalendarParsedResult) parsed).getDescription();
                break;
            default:
                code.p = TEXT;
                break;
        }
        return code;
    }
}
