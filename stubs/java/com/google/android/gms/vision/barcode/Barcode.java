// Stands in for the Mobile Vision Barcode (play-services-vision; its detector needs the Play services runtime, which cannot run here): one barcode
// found by the BarcodeDetector, filled from ZXing's Result and its ResultParser. Only the fields
// the gallery screen reads: rawValue, displayValue, valueFormat, and the typed parts email, phone,
// sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense (ZXing parses no driver
// licences, so driverLicense stays null).
package com.google.android.gms.vision.barcode;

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

public class Barcode {
    // Barcode formats: bits as passed to BarcodeDetector.Builder.setBarcodeFormats (0 means every format).
    public static final int ALL_FORMATS = 0;
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int CODABAR = 8;
    public static final int DATA_MATRIX = 16;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int ITF = 128;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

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
    public static final int DRIVER_LICENSE = 12;

    /** Raw value as encoded. */
    public String rawValue;
    /** Value in a readable form. */
    public String displayValue;
    /** Value format, one of the value format constants above. */
    public int valueFormat;
    public Email email;
    public Phone phone;
    public Sms sms;
    public WiFi wifi;
    public UrlBookmark url;
    public GeoPoint geoPoint;
    public CalendarEvent calendarEvent;
    public ContactInfo contactInfo;
    public DriverLicense driverLicense;

    /** Email: the address. */
    public static class Email {
        public String address;
    }

    /** Phone: the number. */
    public static class Phone {
        public String number;
    }

    /** SMS: the message. */
    public static class Sms {
        public String message;
    }

    /** Wi-Fi: the network name. */
    public static class WiFi {
        public String ssid;
    }

    /** URL bookmark: the link. */
    public static class UrlBookmark {
        public String url;
    }

    /** Geo point: latitude and longitude. */
    public static class GeoPoint {
        public double lat;
        public double lng;
    }

    /** Calendar event: the description. */
    public static class CalendarEvent {
        public String description;
    }

    /** Contact: the title. */
    public static class ContactInfo {
        public String title;
    }

    /** Driver licence: the licence number. */
    public static class DriverLicense {
        public String licenseNumber;
    }

    /** A barcode filled from one ZXing result. */
    public static Barcode from(Result result) {
        Barcode code = new Barcode();
        code.rawValue = result.getText();
        // The kind follows the text's syntax, not the symbology, so a QR code whose text starts
        // with MECARD: parses as ADDRESSBOOK and gets CONTACT_INFO.
        ParsedResult parsed = ResultParser.parseResult(result);
        code.displayValue = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                code.valueFormat = CONTACT_INFO;
                code.contactInfo = new ContactInfo();
                code.contactInfo.title = ((AddressBookParsedResult) parsed).getTitle();
                break;
            case EMAIL_ADDRESS:
                code.valueFormat = EMAIL;
                code.email = new Email();
                String[] tos = ((EmailAddressParsedResult) parsed).getTos();
                // Only the first recipient is kept, since this Email holds one address; a mailto
                // with no recipient still sets email but leaves its address null.
                code.email.address = tos == null || tos.length == 0 ? null : tos[0];
                break;
            // ISBN and PRODUCT set a value format but no typed part, so every typed field stays
            // null for them.
            case ISBN:
                code.valueFormat = ISBN;
                break;
            case TEL:
                code.valueFormat = PHONE;
                code.phone = new Phone();
                code.phone.number = ((TelParsedResult) parsed).getNumber();
                break;
            case PRODUCT:
                code.valueFormat = PRODUCT;
                break;
            case SMS:
                code.valueFormat = SMS;
                code.sms = new Sms();
                code.sms.message = ((SMSParsedResult) parsed).getBody();
                break;
            case URI:
                code.valueFormat = URL;
                code.url = new UrlBookmark();
                code.url.url = ((URIParsedResult) parsed).getURI();
                break;
            case WIFI:
                code.valueFormat = WIFI;
                code.wifi = new WiFi();
                code.wifi.ssid = ((WifiParsedResult) parsed).getSsid();
                break;
            case GEO:
                code.valueFormat = GEO;
                code.geoPoint = new GeoPoint();
                code.geoPoint.lat = ((GeoParsedResult) parsed).getLatitude();
                code.geoPoint.lng = ((GeoParsedResult) parsed).getLongitude();
                break;
            case CALENDAR:
                code.valueFormat = CALENDAR_EVENT;
                code.calendarEvent = new CalendarEvent();
                code.calendarEvent.description = ((CalendarParsedResult) parsed).getDescription();
                break;
            // ZXing's TEXT and VIN kinds both land here, so neither fills a typed part.
            default:
                code.valueFormat = TEXT;
                break;
        }
        return code;
    }
}
