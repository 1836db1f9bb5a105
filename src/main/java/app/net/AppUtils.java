/*
 * Static helpers for a lottery ticket app. They encode a ticket into the digit string behind its
 * QR code and draw that string as a bitmap, convert dates (including ROC-calendar years), draw
 * random numbers, compute checksums and digests, run AES-GCM encryption, build JSON request bodies
 * and headers, log analytics events and show alert dialogs. Ticket encoding runs buildQrCodeString
 * through padZeros, padToMultipleOf10, crc16 and the columnOffsets table, and its result can go to
 * createQrBitmap. Every date helper resolves its numeric type code through getDateFormat. The
 * analytics helpers share the static analytics field, which must be assigned elsewhere before they
 * send anything; the short methods near the end only forward to the implementations above them.
 */
package app.net;

import app.callback.DialogConfig;
import app.core.LoginSession;
import app.measurement.task.AppDefine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.combination.CombinationIterator;
import app.combination.CombinationSource;
import app.combination.ProductIterator;
import app.product.ProductSource;

import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

/**
 * Declared abstract and holding only static members, so it is never instantiated; all state lives
 * in the public static fields, which every caller shares process-wide.
 */
public abstract class AppUtils {
    /**
     * Shared listener passed by showDefaultAlert, so every default alert gets the same click
     * handling object rather than a new one per dialog.
     */
    public static final DialogClickAdapter defaultDialogConfig = new DialogClickAdapter(new DialogConfig(29), null);
    /**
     * Stays null until assigned outside these helpers; logEvent, logTextEvent and
     * logTextEventSecondary do nothing while it is null, but reportUserId calls it directly and so
     * needs it set first.
     */
    public static FirebaseAnalytics analytics = null;
    public static long lastUpdateTime = 0;
    /**
     * Repeating key read by xorWithKey at position index mod 16, so at most its first 16 bytes
     * take part.
     */
    public static final byte[] xorKey = {};
    /**
     * Offset table for the block shuffle in buildQrCodeString: the row is chosen by shuffleKey - 1
     * (shuffleKey is 1 to 256), and entry i gives the position 0 to 9 that digit i of a ten-digit
     * block moves to.
     */
    public static final int[][] columnOffsets = {};
    /**
     * Each labelSet array is a three-element entry in the name, key, value layout that
     * logEventEntry reads; several are reached through the alias fields declared after the
     * methods, which point to these same array objects.
     */
    public static final String[] labelSetB = {"", "", ""};
    public static final String[] labelSetC = {"", "", ""};
    public static final String[] labelSetD = {"", "", ""};
    public static final String[] labelSetE = {"", "", ""};
    public static final String[] labelSetF = {"", "", ""};
    public static final String[] labelSetG = {"", "", ""};
    public static final String[] labelSetH = {"", "", ""};
    public static final String[] labelSetI = {"", "", ""};
    public static final String[] labelSetJ = {"", "", ""};
    public static final String[] labelSetK = {"", "", ""};
    public static final String[] labelSetL = {"", "", ""};
    public static final String[] labelSetM = {"", "", ""};
    public static final String[] labelSetN = {"", "", ""};
    public static final String[] labelSetO = {"", "", ""};
    public static final String[] labelSetP = {"", "", ""};
    public static final String[] labelSetQ = {"", "", ""};
    public static final String[] labelSetR = {"", "", ""};
    public static final String[] labelSetS = {"", "", ""};
    public static final String[] labelSetT = {"", "", ""};
    public static final String[] labelSetU = {"", "", ""};
    public static final String[] labelSetV = {"", "", ""};
    public static final String[] labelSetW = {"", "", ""};
    public static final String[] labelSetX = {"", "", ""};
    public static final String[] labelSetY = {"", "", ""};
    public static final String[] labelSetZ = {"", "", ""};
    public static final String[] labelSetUpperA = {"", "", ""};
    public static final String[] labelSetUpperB = {"", "", ""};
    public static final String[] labelSetUpperC = {"", "", ""};
    public static final String[] labelSetUpperD = {"", "", ""};
    public static final String[] labelSetUpperE = {"", "", ""};
    public static final String[] labelSetUpperF = {"", "", ""};
    public static final String[] labelSetUpperG = {"", "", ""};
    public static final String[] labelSetUpperH = {"", "", ""};
    public static final String[] labelSetUpperI = {"", "", ""};
    public static final String[] labelSetUpperJ = {"", "", ""};
    public static final String[] labelSetUpperK = {"", "", ""};
    public static final String[] labelSetUpperL = {"", "", ""};
    public static final String[] labelSetUpperM = {"", "", ""};
    public static final String[] labelSetUpperN = {"", "", ""};
    public static final String[] labelSetUpperO = {"", "", ""};
    /**
     * Its second and third elements are non-empty, so logEventEntry attaches them as a one-entry
     * parameter bundle instead of sending the event without parameters.
     */
    public static final String[] memberMenuItems = {"", "更多(會員專區)", "活動/點數紀錄"};
    public static final String[] labelSetUpperQ = {"", "", ""};
    public static final String[] labelSetUpperR = {"", "", ""};
    /**
     * As with memberMenuItems, the non-empty key and value mean logEventEntry sends a bundle with
     * this entry.
     */
    public static final String[] appMenuItems = {"", "更多(會員專區)", "應用程式條款"};
    public static final String[] labelSetUpperT = {"", "", ""};
    public static final String[] labelSetUpperU = {"", "", ""};
    public static final String[] labelSetUpperV = {"", "", ""};
    public static final String[] labelSetUpperW = {"", "", ""};
    public static final String[] labelSetUpperX = {"", "", ""};
    public static final String[] labelSetUpperY = {"", "", ""};
    public static final String[] labelSetUpperZ = {"", "", ""};
    public static final String[] labelSetA0 = {"", "", ""};
    public static final String[] labelSetB0 = {"", "", ""};
    public static final String[] labelSetC0 = {"", "", ""};
    public static final String[] labelSetD0 = {"", "", ""};
    public static final String[] labelSetE0 = {"", "", ""};
    public static final String[] labelSetF0 = {"", "", ""};
    public static final String[] labelSetG0 = {"", "", ""};
    public static final String[] labelSetH0 = {"", "", ""};
    public static final String[] labelSetI0 = {"", "", ""};
    public static final String[] labelSetJ0 = {"", "", ""};
    public static final String[] labelSetK0 = {"", "", ""};

    public static List combinations(int size, ArrayList list) {
        // Whatever CombinationIterator yields for this source is pulled through a sequential
        // stream with unknown size and no characteristics, then collected eagerly into one list,
        // so every result is held in memory at once.
        CombinationSource source = new CombinationSource(size, list);
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new CombinationIterator(source), 0), false)
                .collect(Collectors.toList());
    }

    // CRC-16/CCITT: polynomial 0x1021, initial value 0xFFFF
    public static String crc16(String text) {
        // getBytes uses the platform default charset, so the checksum depends on that encoding for
        // non-ASCII text.
        byte[] bytes = text.getBytes();
        int crc = 65535;
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index];
            // Processes each byte most-significant bit first: carry is the CRC's top bit XORed
            // with the data's top bit, the masks keep crc at 16 bits and value at 8, and the
            // polynomial is folded in only when carry is set.
            for (int bit = 0; bit < 8; bit++) {
                int carry = crc >> 15 ^ value >> 7;
                crc = crc << 1 & 0xffff;
                if (carry > 0) {
                    crc = (crc ^ 0x1021) & 0xffff;
                }
                value = value << 1 & 0xff;
            }
        }
        return String.format(Locale.getDefault(), "", Integer.valueOf(crc));
    }

    public static int daysBetween(Calendar start, Calendar end) {
        // Counts days inclusively: the millisecond difference is divided by 86,400,000, truncated
        // toward zero and then increased by 1. Equal instants give 1, and a start two midnights
        // before the end gives 2 + 1 = 3. A span of 47 hours, as across a daylight-saving change,
        // truncates to 1 and gives 2.
        return (int)((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0F) + 1;
    }

    // Appends "0" until the length is a multiple of 10
    public static String padToMultipleOf10(String text) {
        // missing equals 10 exactly when the length is already a multiple of 10, and a zero-length
        // input counts as such, so it comes back unchanged. For example, "12345" needs 5 more
        // characters and becomes "1234500000".
        int missing = 10 - text.length() % 10;
        if (missing == 10) {
            return text;
        }
        for (int index = 0; index < missing; index++) {
            text = text + "0";
        }
        return text;
    }

    public static String formatBetNumber(int gameCode, int value) {
        // Game codes 2108 and 2109 take the second format, and every other code takes the first.
        return gameCode != 2108 && gameCode != 2109 ? String.format(Locale.getDefault(), "", Integer.valueOf(value))
                : String.format(Locale.getDefault(), "", Integer.valueOf(value));
    }

    public static SimpleDateFormat getDateFormat(int type) {
        // Builds a new SimpleDateFormat on every call, so callers never share one instance across
        // threads. Every pattern uses Locale.TAIWAN, and a type code that matches no branch yields
        // null, which callers that dereference the result do not survive.
        SimpleDateFormat format;
        if (type == 1) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        } else if (type == 2) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        } else if (type == 3) {
            format = new SimpleDateFormat("", Locale.TAIWAN);
        } else if (type == 4) {
            format = new SimpleDateFormat("", Locale.TAIWAN);
        } else if (type == 11) {
            format = new SimpleDateFormat("", Locale.TAIWAN);
        } else if (type == 12) {
            format = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        } else if (type == 13) {
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        } else if (type == 21) {
            format = new SimpleDateFormat("", Locale.TAIWAN);
        } else if (type == 22) {
            format = new SimpleDateFormat("", Locale.TAIWAN);
        } else if (type != 31 && type != 32) {
            if (type == 41) {
                format = new SimpleDateFormat("", Locale.TAIWAN);
            } else if (type == 43) {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
            } else if (type == 44) {
                format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
            } else if (type == 42) {
                format = new SimpleDateFormat("", Locale.TAIWAN);
            } else {
                // Unknown codes end here. parseCalendar and convertDateFormat catch the resulting
                // failure only when the null format is the one used for parsing.
                format = null;
            }
        } else {
            format = new SimpleDateFormat("EEE", Locale.TAIWAN);
        }

        return format;
    }

    public static String digestHex(String text) {
        // Hashes the default-charset bytes of the text and renders each digest byte as two
        // lowercase hex digits; any exception, including an unknown algorithm, gives an empty
        // result.
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(text.getBytes());
            byte[] hash = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < hash.length; index++) {
                int value = hash[index] & 0xff;
                // Integer.toHexString drops leading zeros, so values below 16 need the explicit
                // '0'. For example, byte 0x0a becomes "0a" instead of "a".
                if (value < 16) {
                    buffer.append('0');
                }
                buffer.append(Integer.toHexString(value));
            }
            result = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    // Loads the GCM key from the Android key store, generating it on first use
    public static SecretKey getOrCreateSecretKey() {
        // A key-store load or lookup failure is treated like a missing key: storedKey becomes null
        // and the code falls through to generating a new key under the same alias.
        SecretKey generatedKey = null;
        SecretKey storedKey;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            storedKey = (SecretKey) keyStore.getKey("taiwanlottery_gcm", null);
        } catch (Exception e) {
            e.printStackTrace();
            storedKey = null;
        }
        if (storedKey != null) {
            return storedKey;
        }
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Requiring user authentication with a
        // validity of -1 means every use of the key must be authenticated.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("taiwanlottery_gcm", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(true)
                .setUserAuthenticationValidityDurationSeconds(-1).build();
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Generating through the AndroidKeyStore provider also stores the key under the alias,
            // so the next call finds it in the lookup above. If generation throws, the method
            // returns null.
            generator.init(spec);
            generatedKey = generator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedKey;
    }

    // Binomial coefficient C(total, chosen)
    public static int combinationCount(int total, int chosen) {
        // Uses C(n, k) = C(n, n - k) to keep the loop short. For C(5, 3), chosen becomes 2, the
        // numerator is 5*4 = 20, the denominator is 2*1 = 2, and the result is 10.
        int rest = total - chosen;
        if (rest < chosen) {
            chosen = rest;
        }
        int numerator = 1;
        int denominator = 1;
        // Both products are built in full before dividing, so the result is exact only while
        // total*(total-1)*...*(total-chosen+1) fits in an int. When chosen is 0, or exceeds total
        // (rest turns negative), the loop is skipped and the result is 1.
        for (int index = 0; index < chosen; index++) {
            numerator *= total - index;
            denominator *= chosen - index;
        }
        return numerator / denominator;
    }

    // Builds the encoded ticket string shown as QR code: header, numbers, checksum and block shuffling
    public static String buildQrCodeString(LottoTicket ticket, GameInfo game, String serial) {
        // The header begins with game code, period and draw text. The ticket's draw index is
        // zero-based, hence the + 1.
        String gameCodeText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getGameCode()));
        String periodText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getPeriod()));
        String drawText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getDrawIndex() + 1));
        // An empty or null serial is replaced by "0", which padToMultipleOf10 turns into ten
        // zeros; any other serial is right-padded with zeros to a multiple of 10.
        String serialText = TextUtils.isEmpty(serial) ? padToMultipleOf10("0") : padToMultipleOf10(serial);
        String header = gameCodeText + periodText + drawText + "1" + serialText;
        // Only game 1102 inserts the zone block. This check reads game.gameCode, while the number
        // section below switches on ticket.getGameCode().
        if (game.gameCode == 1102) {
            ArrayList firstNumbers = ticket.getFirstNumbers();
            String firstSum;
            String firstMultiplier;
            // Each entry is summed through parseIntSafe, so empty or non-numeric entries add 0. A
            // null or empty list falls back to "00" for the sum and "01" for the multiplier.
            if (firstNumbers != null && firstNumbers.size() > 0) {
                int sum = 0;
                for (int index = 0; index < firstNumbers.size(); index++) {
                    sum = parseIntSafe((String) firstNumbers.get(index)) + sum;
                }
                firstSum = String.format(Locale.getDefault(), "", Integer.valueOf(sum));
                firstMultiplier = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getFirstMultiplier()));
            } else {
                firstSum = "00";
                firstMultiplier = "01";
            }
            // The zone header is the fixed digits "1823", then the first sum, a "0" separator and
            // the first multiplier.
            String zoneHeader = "1823" + firstSum + "0" + firstMultiplier;
            ArrayList secondNumbers = ticket.getSecondNumbers();
            String secondSum;
            String secondMultiplier;
            if (secondNumbers != null && secondNumbers.size() > 0) {
                int sum = 0;
                for (int index = 0; index < secondNumbers.size(); index++) {
                    sum += parseIntSafe((String) secondNumbers.get(index));
                }
                // Only the first two characters of the formatted second sum are kept.
                secondSum = String.format(Locale.getDefault(), "", Integer.valueOf(sum)).substring(0, 2);
                secondMultiplier = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getSecondMultiplier()));
            } else {
                secondSum = "00";
                secondMultiplier = "01";
            }
            String zonesHeader = zoneHeader + secondSum + "0" + secondMultiplier;
            BetSlip extraBet = ticket.getExtraBet();
            StringBuilder extra = new StringBuilder();
            ArrayList zones = game.zones;
            int width;
            // Width is the id of the last zone times two, giving two digits per slot; it is 0 when
            // the game has no zones.
            if (zones != null && zones.size() > 0) {
                width = ((SelectableItem) zones.get(zones.size() - 1)).getIdAsInt() * 2;
            } else {
                width = 0;
            }
            if (extraBet != null) {
                String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(extraBet.getMultiplier()));
                extra.append("1");
                // A quick-pick extra bet writes "99" once for each slot in the zone at index
                // playMethod, zero-pads on the left to width, then appends flag "1" and the
                // multiplier. For example, 3 slots and width 10 give "0000999999".
                if (extraBet.isQuickPick()) {
                    StringBuilder placeholders = new StringBuilder();
                    // A playMethod of 0 writes no placeholders, so the field is width zeros.
                    int count = extraBet.getPlayMethod() > 0
                            ? ((SelectableItem) zones.get(extraBet.getPlayMethod())).getIdAsInt() : 0;
                    for (int index = 0; index < count; index++) {
                        placeholders.append("99");
                    }
                    extra.append(padZeros(placeholders.toString(), false, width));
                    extra.append("1");
                    extra.append(multiplierText);
                } else {
                    // A manually picked extra bet concatenates its drawn numbers, left-pads them
                    // to width and appends flag "0" and the multiplier; null numbers leave the
                    // builder empty.
                    ResultList numbers = extraBet.getNumbers();
                    if (numbers != null) {
                        int size = numbers.getSize();
                        StringBuilder digits = new StringBuilder();
                        for (int index = 0; index < size; index++) {
                            RandomSelection selected = numbers.getDraw(index);
                            digits.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNum())));
                        }
                        extra.append(padZeros(digits.toString(), false, width));
                        extra.append("0");
                        extra.append(multiplierText);
                    }
                }
            }
            // Covers both no extra bet and a non-quick-pick extra bet without numbers: flag "0",
            // width zeros, flag "0" and "01" keep the segment's length fixed.
            if (extra.length() == 0) {
                extra.append("0");
                extra.append(padZeros("", false, width));
                extra.append("0");
                extra.append("01");
            }
            header = header + new StringBuilder(zonesHeader).append(extra.toString()).toString();
        }
        int gameCode = ticket.getGameCode();
        int numberCount = game.numberCount;
        String numberString;
        if (gameCode == 1102) {
            // For 1102 the bet width is two digits per number, and bets with playMethod 0 are
            // skipped entirely.
            int width = numberCount * 2;
            int betCount = ticket.getBetCount();
            StringBuilder current = new StringBuilder();
            StringBuilder all = new StringBuilder();
            for (int betIndex = 0; betIndex < betCount; betIndex++) {
                BetSlip bet = ticket.getBet(betIndex);
                if (bet.getPlayMethod() != 0) {
                    String methodText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getPlayMethod()));
                    String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getMultiplier()));
                    ResultList numbers = bet.getNumbers();
                    if (numbers != null) {
                        int size = numbers.getSize();
                        for (int index = 0; index < size; index++) {
                            RandomSelection selected = numbers.getDraw(index);
                            current.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNum())));
                        }
                    }
                    // padZeros with true appends zeros, so the numbers are right-padded to width,
                    // unlike the left-padded extra-bet field.
                    current = new StringBuilder(padZeros(current.toString(), true, width));
                    current.append(bet.isQuickPick() ? "1" : "0");
                    all.append(methodText);
                    all.append(current.toString());
                    all.append(multiplierText);
                    // Clearing here is required because the digits are appended to current, and
                    // without the reset the next bet would start with this bet's numbers.
                    current.setLength(0);
                }
            }
            numberString = all.toString();
        } else if (gameCode == 1121 || gameCode == 1197 || gameCode == 5122) {
            int width = numberCount * 2;
            int betCount = ticket.getBetCount();
            StringBuilder current = new StringBuilder();
            StringBuilder all = new StringBuilder();
            for (int betIndex = 0; betIndex < betCount; betIndex++) {
                BetSlip bet = ticket.getBet(betIndex);
                String methodText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getPlayMethod()));
                String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getMultiplier()));
                ResultList numbers = bet.getNumbers();
                if (numbers != null) {
                    int size = numbers.getSize();
                    for (int index = 0; index < size; index++) {
                        RandomSelection selected = numbers.getDraw(index);
                        current.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNum())));
                    }
                }
                current = new StringBuilder(padZeros(current.toString(), true, width));
                current.append(bet.isQuickPick() ? "1" : "0");
                all.append(methodText);
                all.append(current.toString());
                all.append(multiplierText);
                current.setLength(0);
            }
            numberString = all.toString();
        } else if (gameCode == 5118 || gameCode == 5120 || gameCode == 5134 || gameCode == 5290) {
            int width = numberCount * 2;
            int specialWidth = game.specialCount * 2;
            int betCount = ticket.getBetCount();
            StringBuilder main = new StringBuilder();
            StringBuilder special = new StringBuilder();
            StringBuilder all = new StringBuilder();
            for (int betIndex = 0; betIndex < betCount; betIndex++) {
                BetSlip bet = ticket.getBet(betIndex);
                ResultList numbers = bet.getNumbers();
                if (numbers != null) {
                    int size = numbers.getSize();
                    for (int index = 0; index < size; index++) {
                        RandomSelection selected = numbers.getDraw(index);
                        main.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNum())));
                    }
                }
                main = new StringBuilder(padZeros(main.toString(), true, width));
                all.append(main.toString());
                // Only 5134 adds a special-number field, left-padded to specialCount * 2 digits.
                // The other three codes never fill special, so the reset below leaves it empty.
                if (ticket.getGameCode() == 5134) {
                    ResultList specialNumbers = bet.getSpecialNumbers();
                    if (specialNumbers != null) {
                        int size = specialNumbers.getSize();
                        for (int index = 0; index < size; index++) {
                            RandomSelection selected = specialNumbers.getDraw(index);
                            special.append(String.format(Locale.getDefault(), "",
                                    Integer.valueOf(selected.getNum())));
                        }
                    }
                    special = new StringBuilder(padZeros(special.toString(), false, specialWidth));
                    all.append(special.toString());
                }
                all.append(bet.isQuickPick() ? "1" : "0");
                main.setLength(0);
                special.setLength(0);
            }
            numberString = all.toString();
        } else if (gameCode == 2108 || gameCode == 2109) {
            int betCount = ticket.getBetCount();
            int code = ticket.getGameCode();
            StringBuilder current = new StringBuilder();
            StringBuilder all = new StringBuilder();
            int columns;
            if (code == 2108) {
                columns = 3;
            } else if (code == 2109) {
                columns = 4;
            } else {
                columns = 0;
            }
            for (int betIndex = 0; betIndex < betCount; betIndex++) {
                BetSlip bet = ticket.getBet(betIndex);
                String methodText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getPlayMethod()));
                String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getMultiplier()));
                ResultList numbers = bet.getNumbers();
                if (numbers != null) {
                    // Each column collects the num of every item whose col_index matches it, and
                    // an item without col_index counts as column 0. The raw JSON list is read
                    // instead of getDraw, because the column index lives there.
                    for (int column = 0; column < columns; column++) {
                        int size = numbers.getSize();
                        StringBuilder digits = new StringBuilder();
                        for (int index = 0; index < size; index++) {
                            JSONObject item = numbers.list.optJSONObject(index);
                            int columnIndex;
                            if (item != null && !item.isNull("col_index")) {
                                columnIndex = item.optInt("col_index");
                            } else {
                                columnIndex = 0;
                            }
                            if (columnIndex == column) {
                                digits.append(item != null && !item.isNull("num") ? item.optInt("num") : -1);
                            }
                        }
                        String columnDigits = digits.toString();
                        // An empty column writes "00". Otherwise the digit count is formatted,
                        // followed by the digits; for example, nums 1 and 2 in one column give
                        // digits "12" with count 2.
                        if (TextUtils.isEmpty(columnDigits)) {
                            current.append("00");
                        } else {
                            current.append(String.format(Locale.getDefault(), "",
                                    Integer.valueOf(columnDigits.length())));
                            current.append(columnDigits);
                        }
                    }
                } else if (ticket.getGameCode() == 2108) {
                    current.append("000000");
                } else {
                    current.append("00000000");
                }
                current.append(methodText);
                current.append(bet.isQuickPick() ? "1" : "0");
                current.append(multiplierText);
                all.append(current.toString());
                current.setLength(0);
            }
            numberString = all.toString();
        } else {
            // Any other game contributes no number section, so the payload is the header alone.
            numberString = "";
        }
        String payload = header + numberString;
        // The CRC covers the payload after padding to a multiple of 10, but the unpadded payload
        // is what gets prefixed with the checksum below.
        String checksum = crc16(padToMultipleOf10(payload));
        logVerbose("header = " + header + ", number string = " + numberString);
        String combined = checksum.concat(payload);
        // The first five characters of checksum plus payload stay in the clear as prefix, and
        // substring throws if fewer than five exist. Only the remainder is padded and shuffled as
        // body.
        String prefix = combined.substring(0, 5);
        String body = padToMultipleOf10(combined.substring(5));
        String checkSource = String.format(Locale.getDefault(), "", prefix, Integer.valueOf(game.gameCode));
        int oddSum = 0;
        int evenSum = 0;
        int position;
        // Positions are counted from 1: odd positions add to oddSum and even positions to evenSum.
        // For "12345", oddSum = 1+3+5 = 9 and evenSum = 2+4 = 6, so the check value is (6*23 +
        // 9*17) % 100 = 291 % 100 = 91.
        for (int index = 0; index < checkSource.length(); index = position) {
            position = index + 1;
            if (position % 2 == 0) {
                evenSum = Character.getNumericValue(checkSource.charAt(index)) + evenSum;
            } else {
                oddSum = Character.getNumericValue(checkSource.charAt(index)) + oddSum;
            }
        }
        int checkValue = (evenSum * 23 + oddSum * 17) % 100;
        String checkDigits = String.format(Locale.getDefault(), "", Integer.valueOf(checkValue));
        String ticketPrefix = ticket.getPrefix();
        int bodyCrc = Integer.valueOf(crc16(body));
        // The key is the body CRC mod 256, with 0 mapped to 256, so it always lies in 1 to 256 and
        // indexes columnOffsets as key - 1. For example, 513 gives key 1 and 512 gives key 256.
        int shuffleKey = 256;
        int remainder = bodyCrc % 256;
        if (remainder != 0) {
            shuffleKey = remainder;
        }
        // Each 10-digit block is optionally inverted and then scattered by the key's offset table
        String encoded = "";
        boolean lastBlock = false;
        int blockIndex = 0;
        // Takes ten-character blocks until one reaches the end of body. Body is already a multiple
        // of 10, so a 20-character body yields blocks 0 to 9 and 10 to 19. A zero-length body
        // still yields one block, written as ten zeros by the shuffle below.
        while (!lastBlock) {
            int start = blockIndex * 10;
            int end = start + 10;
            String block;
            if (end < body.length()) {
                block = body.substring(start, end);
            } else {
                block = padToMultipleOf10(body.substring(start, body.length()));
                lastBlock = true;
            }
            // An odd key makes every digit d contribute 9 - d, so digit 3 becomes 6.
            // Integer.valueOf throws on any non-digit character.
            if (shuffleKey % 2 == 1) {
                String inverted = "";
                int next;
                for (int index = 0; index < block.length(); index = next) {
                    Locale locale = Locale.getDefault();
                    next = index + 1;
                    inverted = String.format(locale, "", inverted,
                            Integer.valueOf(9 - Integer.valueOf(block.substring(index, next)).intValue()));
                }
                block = inverted;
            }
            // Starts from ten zeros and places character i of the block at offsets[row][i]. When
            // the row is a permutation of 0 to 9, every slot is written exactly once; otherwise,
            // later writes overwrite earlier ones and unwritten slots stay '0'.
            String shuffled = "0000000000";
            int next;
            for (int index = 0; index < block.length(); index = next) {
                int[][] offsets = columnOffsets;
                int row = shuffleKey - 1;
                String before = shuffled.substring(0, offsets[row][index]);
                next = index + 1;
                shuffled = before + block.substring(index, next) + shuffled.substring(offsets[row][index] + 1, 10);
            }
            blockIndex++;
            encoded = encoded.concat(shuffled);
        }
        // Output order is the optional ticket prefix, the check digits, the five clear characters
        // and the shuffled blocks.
        String result = (TextUtils.isEmpty(ticketPrefix) ? "" : ticketPrefix) + checkDigits + prefix + encoded;
        logVerbose("generate qrcode string " + prefix + ", " + checkDigits + ", " + body + ", qrcode = " + result);
        return result;
    }

    public static int randomInRange(int min, int max) {
        // Returns a value in [min, max], inclusive at both ends: a uniform u in [0, 1) is scaled
        // by the range size and truncated. For min 1 and max 49, u = 0 gives 1 and u = 0.999 gives
        // 48 + 1 = 49. A fresh SecureRandom is created on every call.
        min = (int)((double)(max - min + 1) * (new SecureRandom()).nextDouble()) + min;
        return min;
    }

    public static boolean isOuterWebUrl(FragmentActivity activity, String url) {
        // Null activity or empty url gives false. The prefix is a scheme read from a string
        // resource plus "://outerWeb/", and startsWith compares it case-sensitively.
        if (activity != null && !TextUtils.isEmpty(url)) {
            return url.startsWith(activity.getString(2131821512) + "://outerWeb/");
        }
        return false;
    }

    public static boolean isInnerWebUrl(FragmentActivity activity, String url) {
        // Same rule as isOuterWebUrl, but with the "://innerWeb/" path segment.
        if (activity != null && !TextUtils.isEmpty(url)) {
            return url.startsWith(activity.getString(2131821512) + "://innerWeb/");
        }
        return false;
    }

    public static boolean isMobileSelectApp(Context activity) {
        String packageName = activity.getApplicationContext().getPackageName();
        boolean matches;
        // Compares the package name case-insensitively with two fixed package names; matching
        // either one gives true. Both isMainPackage and isTestEnvironment return this same result.
        if (packageName.compareToIgnoreCase("com.midero.newmobileselect") != 0 && packageName.compareToIgnoreCase("com.midero.NewMobileSelect.sit") != 0) {
            matches = false;
        } else {
            matches = true;
        }

        return matches;
    }

    // Checks the letter-prefixed identity number against its check digit
    public static boolean isValidIdNumber(String id) {
        // The first character indexes letterValues through a binary search in the sorted A-to-Z
        // table. Positions 1 to 8 are weighted 8 down to 1, and position 9 must equal (10 - sum %
        // 10) % 10. A sum of 123 requires 7, and a sum of 130 requires 0.
        char[] letters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z'};
        int[] letterValues = {};
        String upper = id.toUpperCase(Locale.getDefault());
        char[] chars = upper.toCharArray();
        // chars[0] to chars[9] are read only after this match succeeds, so the pattern is what
        // keeps those indexes in range.
        if (upper.matches("")) {
            int sum = letterValues[Arrays.binarySearch(letters, chars[0])];
            int weight = 8;
            int position = 1;
            while (position < 9) {
                sum += Character.digit(chars[position], 10) * weight;
                position++;
                weight--;
            }
            if ((10 - sum % 10) % 10 == Character.digit(chars[9], 10)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidResidentNumber(String id) {
        // Applies the same weights and check-digit rule as isValidIdNumber, but uses its own
        // pattern and letter-value table; isValidIdNumberAlt returns its result.
        char[] letters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z'};
        int[] letterValues = {};
        String upper = id.toUpperCase(Locale.getDefault());
        char[] chars = upper.toCharArray();
        if (upper.matches("")) {
            int sum = letterValues[Arrays.binarySearch(letters, chars[0])];
            int weight = 8;
            int position = 1;
            while (position < 9) {
                sum += Character.digit(chars[position], 10) * weight;
                position++;
                weight--;
            }
            if ((10 - sum % 10) % 10 == Character.digit(chars[9], 10)) {
                return true;
            }
        }
        return false;
    }

    public static void logVerbose(String message) {
        // When logging is disabled nothing is written, but callers still build their concatenated
        // messages, including full ticket strings, before calling.
        if (AppDefine.loggingEnabled) {
            Log.v(AppDefine.logTag, message);
        }
    }

    public static void logEvent(String name, Bundle bundle) {
        // A local copy of the static field is checked and used, so the event goes to the instance
        // seen at the null check. Nothing is sent or logged while analytics is unset.
        FirebaseAnalytics firebase = analytics;
        if (firebase == null) {
            return;
        }
        firebase.logEvent(name, bundle);
        logVerbose("logEvent " + name + ", bundle = " + bundle);
    }

    // Entry layout: event name, parameter key, parameter value
    public static void logEventEntry(String[] entry) {
        // Null entries and entries whose length is not three are ignored. A parameter is attached
        // only when both key and value are non-empty; otherwise the event is sent with a null
        // bundle.
        if (entry != null && entry.length == 3) {
            String name = entry[0];
            String key = entry[1];
            String value = entry[2];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                Bundle bundle = new Bundle();
                bundle.putString(key, value);
                logEvent(name, bundle);
            } else {
                logEvent(name, (Bundle)null);
            }
        }
    }

    public static void logTextEvent(String value) {
        // Sends the value as the single string parameter of a fixed event; nothing happens while
        // analytics is unset or the value is empty.
        if (analytics != null && !TextUtils.isEmpty(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("", value);
            analytics.logEvent("", bundle);
        }
    }

    public static void logTextEventSecondary(String value) {
        // Same guard as logTextEvent: no analytics instance or an empty value means nothing is
        // sent.
        if (analytics != null && !TextUtils.isEmpty(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("", value);
            analytics.logEvent("", bundle);
        }
    }

    public static String maskAccount(String account) {
        // Any string containing '@' is treated as an email and masked by maskEmail instead.
        if (account.contains("@")) {
            return maskEmail(account);
        }
        int length = account.length();
        StringBuilder builder = new StringBuilder();

        for(int index = 0; index < length; ++index) {
            // Indices 4 to 7 become '*' and the length is kept, so "0912345678" becomes
            // "0912****78". Strings of four characters or fewer are returned unchanged.
            if (index >= 4 && index <= 7) {
                builder.append("*");
            } else {
                builder.append(account.charAt(index));
            }
        }

        return builder.toString();
    }

    public static String maskMiddleChars(String text) {
        int length = text.length();
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < length; index++) {
            // Characters at indices 2, 3, 5 and 6 take the replacement branch, and every other
            // character is copied as is.
            if (index != 2 && index != 3 && index != 5 && index != 6) {
                builder.append(text.charAt(index));
            } else {
                builder.append("");
            }
        }
        return builder.toString();
    }

    public static String maskEmail(String email) {
        // StringTokenizer skips empty tokens, so "@b" gives one token and comes back unchanged,
        // while "a@@b" gives two and is rebuilt with a single '@'.
        StringTokenizer tokenizer = new StringTokenizer(email, "@");
        if (tokenizer.countTokens() != 2) {
            return email;
        }
        String local = tokenizer.nextToken();
        String domain = tokenizer.nextToken();
        StringBuilder builder = new StringBuilder();
        if (local.length() > 2) {
            for (int index = 0; index < local.length(); index++) {
                if (index < local.length() - 2) {
                    builder.append("*");
                } else {
                    builder.append(local.charAt(index));
                }
            }
        } else {
            builder.append(local);
        }
        return builder.append("@").append(domain).toString();
    }

    public static AlertDialog createAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Title and button text come from string resources. The dialog is created but not shown,
        // and setCancelable(false) means back presses and outside touches do not dismiss it.
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        String title = context.getResources().getText(2131820585).toString();
        AlertDialog.Builder params = helper;
        params.setTitle(title);
        params.setMessage(message);
        String positiveText = context.getString(2131820578);
        params.setPositiveButton(positiveText, listener);
        params.setCancelable(false);
        return helper.create();
    }

    public static ApiRequest createGetRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        // Differs from createPostRequest only in the third argument: 0 here, 1 there. Both send
        // the encrypted headers and join the base URL with the path.
        return new ApiRequest(path, AppDefine.apiBaseUrl + path, 0,
                getEncryptedHeaders(), body, showProgress, tag);
    }

    public static String formatCalendar(Calendar calendar, int type) {
        // A null calendar gives null. The type must be one getDateFormat knows, because the format
        // is used without a null check here.
        if (calendar == null) {
            return null;
        }
        String text = getDateFormat(type).format(calendar.getTime());
        // For type 32, a two-character result loses its first character, which drops a leading
        // character from two-character output.
        return type == 32 && text.length() == 2 ? text.substring(1) : text;
    }

    public static ApiRequest createPostRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        return new ApiRequest(path, AppDefine.apiBaseUrl + path, 1,
                getEncryptedHeaders(), body, showProgress, tag);
    }

    // Luhn checksum
    public static boolean isLuhnValid(String digits) {
        // Walks from the rightmost digit and doubles every second one. digit / 10 + digit % 10
        // folds a two-digit product, so 7 doubled to 14 adds 1 + 4 = 5.
        int length = digits.length();
        int sum = 0;
        int doubled = 0;
        for (int index = length - 1; index >= 0; index--) {
            // charAt - 48 assumes ASCII digits. An empty string sums to 0 and is reported valid.
            // For "79927398713", the weighted sum is 70, so it passes.
            int digit = digits.charAt(index) - 48;
            if (doubled == 1) {
                digit *= 2;
            }
            int partial = digit / 10 + sum;
            sum = digit % 10 + partial;
            doubled ^= 1;
        }
        return sum % 10 == 0;
    }

    public static JSONObject buildEventParams(String eventId, String value) {
        // eventId is always put, and the value only when it is non-empty. A JSON exception is
        // printed and the partly filled object is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("eventId", eventId);
            if (!TextUtils.isEmpty(value)) {
                object.put("", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    // Converts to the ROC calendar year (Gregorian year - 1911)
    public static String toRocYearMonth(String date, int type) {
        // Parses once to get the year (2024 gives ROC year 113), then re-parses the same text
        // through convertDateFormat for the type-22 month. A parse failure returns null.
        Calendar calendar = parseCalendar(date, type);
        if (calendar == null) {
            return null;
        }
        int rocYear = calendar.get(1) - 1911;
        String month = convertDateFormat(date, type, 22);
        return String.format(Locale.getDefault(), "", Integer.valueOf(rocYear), month);
    }

    public static JSONObject buildDateRangeParams(String startDate, String endDate, int gameCode) {
        JSONObject object = new JSONObject();
        try {
            // The game code is stored as a string here, unlike buildGameCodeParams, which stores
            // an int; 5 becomes "5".
            object.put("gameCode", "" + gameCode);
            object.put("startDate", startDate);
            object.put("endDate", endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toRocDate(String date, int type) {
        // Each part re-parses the input: the year via parseCalendar, the month via type 22 and the
        // day via type 32. A failed first parse returns null before the others run.
        Calendar calendar = parseCalendar(date, type);
        if (calendar == null) {
            return null;
        }
        int rocYear = calendar.get(1) - 1911;
        String month = convertDateFormat(date, type, 22);
        String day = convertDateFormat(date, type, 32);
        return String.format(Locale.getDefault(), "", Integer.valueOf(rocYear), month, day);
    }

    public static JSONObject buildAccountParams(String uid, String account, int type) {
        JSONObject object = new JSONObject();
        try {
            // type is always present, while uid and account are added only when non-empty, so the
            // server sees missing keys rather than empty strings.
            object.put("type", type);
            if (!TextUtils.isEmpty(uid)) {
                object.put("uid", uid);
            }
            if (!TextUtils.isEmpty(account)) {
                object.put("account", account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toRocDate(Calendar calendar) {
        // Same conversion as the string overload, but it formats the given calendar directly
        // through formatCalendar, with no parsing step.
        if (calendar == null) {
            return null;
        }
        int rocYear = calendar.get(1) - 1911;
        String month = formatCalendar(calendar, 22);
        String day = formatCalendar(calendar, 32);
        return String.format(Locale.getDefault(), "", Integer.valueOf(rocYear), month, day);
    }

    public static JSONObject buildLocationParams(double latitude, double longitude, int distance) {
        JSONObject object = new JSONObject();
        try {
            // JSONObject rejects NaN and infinite doubles by throwing. The exception is caught, so
            // such input returns an object without those keys.
            object.put("lat", latitude);
            object.put("lon", longitude);
            // Distance is sent only when positive, so 0 or a negative value leaves the key out.
            if (distance > 0) {
                object.put("distance", distance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toRocDateTime(String date) {
        // Parses with type 41 and converts the same text to types 22, 32 and 42 for month, day and
        // time. The year is shifted by 1911 to the ROC calendar.
        Calendar calendar = parseCalendar(date, 41);
        if (calendar == null) {
            return null;
        }
        int rocYear = calendar.get(1) - 1911;
        String month = convertDateFormat(date, 41, 22);
        String day = convertDateFormat(date, 41, 32);
        String time = convertDateFormat(date, 41, 42);
        return String.format(Locale.getDefault(), "", Integer.valueOf(rocYear), month, day, time);
    }

    public static JSONObject buildListParams(JSONArray array) {
        JSONObject object = new JSONObject();
        try {
            // A JSON failure is printed, and the returned object then lacks the list.
            object.put("list", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Hashtable getEncryptedHeaders() {
        // Hashtable throws on null values, so a missing session or token is never put directly;
        // the Authorization value is always a concatenated string. Encrypt is "1" here and "0" in
        // getPlainHeaders.
        Hashtable headers = new Hashtable<>();
        headers.put("Encrypt", "1");
        String token;
        // The token is read only when LoginSession reports a session, so a logged-out user sends
        // no token.
        if (LoginSession.hasSession()) {
            token = LoginSession.getInstance().sessionToken;
        } else {
            token = null;
        }
        headers.put("content-type", "application/json; Charset=UTF-8");
        headers.put("Authorization", "" + (TextUtils.isEmpty(token) ? "" : token));
        return headers;
    }

    public static JSONObject buildGameCodeParams(int gameCode) {
        // Stores the game code as an int; buildGameCodeQuery builds the same object.
        JSONObject object = new JSONObject();
        try {
            object.put("gameCode", gameCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Hashtable getPlainHeaders() {
        // Matches getEncryptedHeaders except for Encrypt "0", so the two differ in that header
        // only.
        Hashtable headers = new Hashtable<>();
        headers.put("Encrypt", "0");
        String token;
        if (LoginSession.hasSession()) {
            token = LoginSession.getInstance().sessionToken;
        } else {
            token = null;
        }
        headers.put("content-type", "application/json; Charset=UTF-8");
        headers.put("Authorization", "" + (TextUtils.isEmpty(token) ? "" : token));
        return headers;
    }

    public static JSONObject buildGameCodeQuery(int gameCode) {
        // Produces the same JSON as buildGameCodeParams.
        JSONObject object = new JSONObject();
        try {
            object.put("gameCode", gameCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String decryptGcm(String key, String iv, String cipherText) {
        String result = "";
        try {
            // Key and IV are the UTF-8 bytes of the strings, so the key string must encode to 16,
            // 24 or 32 bytes for AES. The GCM tag is 128 bits.
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] ivBytes = iv.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, and Base64 flag 2 is NO_WRAP. A failed tag check or
            // malformed input throws, is caught and leaves the result empty.
            cipher.init(2, keySpec, gcmSpec);
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, 2));
            if (plain != null) {
                result = new String(plain, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONObject buildGameCodeStringParams(int gameCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("gameCode", "" + gameCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String decryptGcmWithKey(String iv, String cipherText, byte[] key) {
        try {
            byte[] ivBytes = iv.getBytes("UTF-8");
            // Unlike decryptGcm, the key arrives as raw bytes and the input is decoded with Base64
            // flag 0 (DEFAULT); any failure returns an empty string.
            byte[] encrypted = Base64.decode(cipherText, 0);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, ivBytes));
            byte[] plain = cipher.doFinal(encrypted);
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Intent parseIntentUri(String uri) {
        Intent intent;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so "intent:" URIs are parsed; a malformed URI
            // gives null.
            intent = Intent.parseUri(uri, 1);
        } catch (Exception e) {
            e.printStackTrace();
            intent = null;
        }
        return intent;
    }

    public static String decodeBase64(String encoded) {
        String result;
        try {
            // Invalid Base64 makes decode throw IllegalArgumentException, which is caught and
            // gives an empty string.
            byte[] decoded = Base64.decode(encoded.getBytes("UTF-8"), 0);
            result = new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static void setViewSize(View view, int width, int height) {
        // The view must already have layout params, as a view added to a parent does.
        // setLayoutParams then requests a new layout with the changed size.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static String xorWithKey(String text) {
        // One byte per char: each char is XORed with the key byte at index mod 16 and cast to
        // byte, so any bits above the low eight are lost.
        byte[] bytes = new byte[text.length()];

        for(int index = 0; index < text.length(); ++index) {
            char current = text.charAt(index);
            bytes[index] = (byte)(current ^ xorKey[index % 16]);
        }

        String result = null;

        try {
            // The XORed bytes are decoded as UTF-8. Sequences that are not valid UTF-8 become
            // replacement characters, so the result may not map back to the input.
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void reportUserId() {
        // A member id of -1 means no member, and the user id is cleared. Otherwise the id's
        // decimal text goes through xorWithKey before being set. Both branches use analytics
        // without a null check.
        int memberId = LoginSession.getInstance().getMemberId();
        if (memberId != -1) {
            FirebaseAnalytics firebase = analytics;
            String userId = xorWithKey(String.valueOf(memberId));
            firebase.setUserId(userId);
        } else {
            analytics.setUserId(null);
        }
    }

    public static String encryptGcm(String key, String iv, String plainText) {
        String result = "";
        try {
            // Mirrors decryptGcm, using mode 1 (ENCRYPT_MODE), the same UTF-8 key and IV handling
            // and a 128-bit tag. Output from here decrypts with decryptGcm given the same key and
            // IV.
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] ivBytes = iv.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, keySpec, gcmSpec);
            byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
            if (encrypted != null) {
                // The Base64 output, NO_WRAP with no line breaks, holds the ciphertext followed by
                // the GCM tag. Any failure leaves the result empty.
                result = Base64.encodeToString(encrypted, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static AlertDialog showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Unlike createAlertDialog, this shows the dialog at full width before returning it.
        AlertDialog dialog = createAlertDialog(context, message, listener);
        showFullWidth(dialog);
        return dialog;
    }

    public static String stripOuterWebPrefix(FragmentActivity activity, String url) {
        return url.replace(activity.getString(2131821512) + "://outerWeb/", "");
    }

    public static void showConfirmDialog(Context context, String message, DialogClickAdapter positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // Builds the same non-cancelable layout as createAlertDialog, adds a negative button from
        // a string resource, and shows it at full width without returning it.
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        String title = context.getResources().getText(2131820585).toString();
        AlertDialog.Builder params = helper;
        params.setTitle(title);
        params.setMessage(message);
        String positiveText = context.getString(2131820578);
        params.setPositiveButton(positiveText, positiveListener);
        String negativeText = context.getString(2131820571);
        params.setNegativeButton(negativeText, negativeListener);
        params.setCancelable(false);
        showFullWidth(helper.create());
    }

    public static String stripInnerWebPrefix(FragmentActivity activity, String url) {
        // Like stripOuterWebPrefix, it removes every occurrence of the innerWeb prefix.
        return url.replace(activity.getString(2131821512) + "://innerWeb/", "");
    }

    public static void showAlertDialogWithButton(Context context, String message, DialogClickAdapter listener, String buttonText) {
        // Same as createAlertDialog shown at full width, except that the caller supplies the
        // positive button text.
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        String title = context.getResources().getText(2131820585).toString();
        AlertDialog.Builder params = helper;
        params.setTitle(title);
        params.setMessage(message);
        String positiveText = buttonText;
        params.setPositiveButton(positiveText, listener);
        params.setCancelable(false);
        showFullWidth(helper.create());
    }

    // Pads with zeros to the given length, appending when padEnd is true, else prepending
    public static String padZeros(String text, boolean padEnd, int length) {
        // Inputs already at or beyond the length are returned as is and never truncated. ("12",
        // false, 5) gives "00012", and ("12", true, 5) gives "12000".
        if (text.length() >= length) {
            return text;
        } else {
            StringBuilder builder = new StringBuilder(text);

            for(int current = text.length(); current < length; ++current) {
                if (padEnd) {
                    builder.append("0");
                } else {
                    builder.insert(0, "0");
                }
            }

            return builder.toString();
        }
    }

    public static void showConfirmDialogWithButtons(Context context, String message, DialogClickAdapter positiveListener,
            String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText) {
        // Both button labels come from the caller instead of string resources; the dialog is still
        // non-cancelable and shown at full width.
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        String title = context.getResources().getText(2131820585).toString();
        AlertDialog.Builder params = helper;
        params.setTitle(title);
        params.setMessage(message);
        params.setPositiveButton(positiveText, positiveListener);
        params.setNegativeButton(negativeText, negativeListener);
        params.setCancelable(false);
        showFullWidth(helper.create());
    }

    public static String formatCurrency(int amount) {
        // Fraction digits are fixed at zero, and grouping follows the default locale's number
        // format. The "$" is prepended literally, so 1234567 gives "$1,234,567" where commas group
        // digits.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return "$" + format.format(amount);
    }

    public static void showDefaultAlert(Context activity, String message) {
        showFullWidth(createAlertDialog(activity, message, defaultDialogConfig));
    }

    public static String formatNumberString(String number) {
        // Commas are removed before parsing, so "1,234" re-formats as expected. Anything
        // parseIntSafe rejects, such as "12.5" or values beyond int range, is shown as 0.
        String plain = number.replace(",", "");
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return format.format(parseIntSafe(plain));
    }

    public static void showFullWidth(AlertDialog dialog) {
        try {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. They are applied after
            // show(), once the dialog window is set up, and failures such as showing on a
            // finishing activity are caught and printed.
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = -1;
            params.height = -2;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String formatNumber(int number) {
        // Same zero-fraction, locale-grouped format as formatCurrency, without the "$".
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return format.format(number);
    }

    public static Calendar parseCalendar(String text, int type) {
        // Null or empty text gives null. A parse failure, including an unknown type whose format
        // is null, is caught and also gives null. The calendar uses the device's default time
        // zone.
        if (text != null && text.length() != 0) {
            DateFormat format = getDateFormat(type);
            Date date;
            try {
                date = format.parse(text);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }
        return null;
    }

    // Returns count distinct sorted random numbers in [min, max]
    public static ArrayList randomUniqueNumbers(int min, int max, int count) {
        // Values are drawn with randomInRange and rejected when already chosen. The count check
        // guarantees enough distinct values, so the loop can finish, though it slows as count
        // nears the range size. min 1, max 5, count 5 returns [1, 2, 3, 4, 5].
        if (count > max - min + 1) {
            return null;
        } else if (max < min) {
            return null;
        } else {
            ArrayList numbers = new ArrayList();

            while(numbers.size() < count) {
                int candidate = randomInRange(min, max);
                boolean duplicate = false;

                int index;
                for(index = 0; index < numbers.size(); ++index) {
                    if (candidate == (Integer)numbers.get(index)) {
                        duplicate = true;
                        break;
                    }
                }

                if (!duplicate) {
                    numbers.add(candidate);
                }
            }

            Collections.sort(numbers);
            return numbers;
        }
    }

    public static String convertDateFormat(String text, int fromType, int toType) {
        // Empty input or a parse failure returns null. The target format is not null-checked, so
        // toType must be a known code.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        DateFormat format = getDateFormat(fromType);
        Date date;
        try {
            date = format.parse(text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String result = getDateFormat(toType).format(date);
        // Type-32 output gets the same two-character trimming as formatCalendar, keeping the two
        // helpers consistent.
        return toType == 32 && result.length() == 2 ? result.substring(1) : result;
    }

    // Returns count distinct sorted random numbers in [1, max], skipping the excluded ones
    public static ArrayList randomNumbersExcluding(ArrayList excluded, int max, int count) {
        // The bound compares count with max, not with the number of non-excluded values. Callers
        // must leave at least count values in 1 to max outside excluded, or the loop cannot
        // finish.
        if (count <= max && max >= 1) {
            ArrayList numbers = new ArrayList<>();
            while (numbers.size() < count) {
                int candidate = randomInRange(1, max);
                boolean rejected = false;
                for (int index = 0; index < numbers.size(); index++) {
                    if (candidate == ((Integer) numbers.get(index)).intValue()) {
                        rejected = true;
                        break;
                    }
                }
                // contains compares boxed Integers with equals, so the excluded list must hold
                // Integer values for exclusion to take effect.
                if (excluded != null && excluded.contains(candidate)) {
                    rejected = true;
                }
                if (!rejected) {
                    numbers.add(Integer.valueOf(candidate));
                }
            }
            Collections.sort(numbers);
            return numbers;
        }
        return null;
    }

    public static int parseIntSafe(String text) {
        // Null or empty text returns 0 without an exception. Non-numeric text and values beyond
        // int range print the exception and also return 0.
        boolean empty = TextUtils.isEmpty(text);
        int value = 0;
        if (empty) {
            return 0;
        }
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getAndroidId(Context context) {
        // Reads the Settings.Secure android_id value; Android scopes it per app signing key and
        // user.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    // Compares dotted version strings; returns -1, 0 or 1
    public static Integer compareVersions(String first, String second) {
        // Components are first compared as strings to skip equal leading parts. The first
        // differing pair is compared numerically, so "1.10" beats "1.9" and returns 1. A
        // non-numeric component throws NumberFormatException.
        String[] parts = first.split("\\.");
        String[] otherParts = second.split("\\.");
        int index;
        for (index = 0; index < parts.length && index < otherParts.length && parts[index].equals(otherParts[index]); index++) {
            // skip equal leading parts
        }
        if (index < parts.length && index < otherParts.length) {
            return Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
        }
        // When one version is a prefix of the other, the longer wins: "1.2" against "1.2.0" gives
        // -1.
        return Integer.signum(parts.length - otherParts.length);
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            // A missing package or any other failure gives an empty string rather than null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static File writeInternalFile(FragmentActivity activity, String fileName, String content) {
        try {
            // Mode 0 is MODE_PRIVATE, which replaces any existing file with that name. The writer
            // uses the default charset, and the returned File points at the same path under
            // getFilesDir.
            OutputStreamWriter writer = new OutputStreamWriter(activity.openFileOutput(fileName, 0));
            writer.write(content);
            writer.close();
            return new File(activity.getFilesDir(), fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        // The view must have been measured with non-zero size, or createBitmap throws. The
        // background, or plain white (-1) when there is none, is drawn first so the view's content
        // sits on an opaque base.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap createQrBitmap(String content, int width, int height) {
        // No encoding hints are set, so ZXing defaults apply. The bitmap takes its size from the
        // returned matrix, not directly from width and height.
        EnumMap hints = new EnumMap<>(EncodeHintType.class);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            matrix = null;
        }
        if (matrix == null) {
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int rowStart = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // -16777216 is opaque black (0xFF000000) for set modules and -1 opaque white.
                // pixels is row-major, matching setPixels with stride matrixWidth.
                pixels[rowStart + x] = matrix.get(x, y) ? -16777216 : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    public static List cartesianProduct(List... lists) {
        // Arrays.asList wraps the varargs array without copying. Everything ProductIterator yields
        // is collected eagerly into one list.
        List list = Arrays.asList(lists);
        ProductSource source = new ProductSource(list);
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new ProductIterator(source), 0), false)
                .collect(Collectors.toList());
    }
    public static long lastClickTime = 0;
    /**
     * These aliases are the same array objects as the labelSet fields they name, so reading
     * through either name gives identical entries.
     */
    public static final String[] analyticsLabels = labelSetB;
    public static final String[] addBetEventLabels = labelSetC;
    public static final String[] bannerClickLabels = labelSetD;
    public static final String[] chooseBetEvent = labelSetE;
    public static final String[] demoClickEvent = labelSetF;
    public static final String[] faqEventLabels = labelSetG;
    public static final String[] filterChangeEventParams = labelSetH;
    public static final String[] filterEventParams = labelSetI;
    public static final String[] firstTabLabels = labelSetK;
    public static final String[] secondTabLabels = labelSetN;
    public static final String[] thirdTabLabels = labelSetO;
    public static final String[] imageClickEvent = labelSetP;
    public static final String[] labelSetFirst = labelSetQ;
    public static final String[] labelSetSecond = labelSetR;
    public static final String[] labelSetThird = labelSetS;
    public static final String[] labelSetFourth = labelSetT;
    public static final String[] loginEvent = labelSetU;
    public static final String[] newsClickEvent = labelSetV;
    public static final String[] newsFilterEvent = labelSetW;
    public static final String[] onboardingDoneEvent = labelSetX;
    public static final String[] pickerOpenEvent = labelSetY;
    public static final String[] pictureViewEventParams = labelSetZ;
    public static final String[] recordDetailEvent = labelSetUpperA;
    public static final String[] submitEventLabels = labelSetUpperB;

    public static void logDebug(String message) {
        // log and logDebug both route through logVerbose, so both obey the
        // AppDefine.loggingEnabled switch.
        logVerbose(message);
    }

    public static void log(String message) {
        logVerbose(message);
    }

    public static void logAnalyticsTriple(String[] entry) {
        // logAnalyticsTriple and both logAnalyticsEvent overloads reach logEvent, so all of them
        // are no-ops while analytics is null.
        logEventEntry(entry);
    }

    public static void logAnalyticsEvent(String[] entry) {
        logEventEntry(entry);
    }

    public static void logAnalyticsEvent(String name, Bundle bundle) {
        logEvent(name, bundle);
    }

    public static void logAnalyticsProperty(String value) {
        // Sends through logTextEvent; the screen and pageview helpers below all use
        // logTextEventSecondary instead.
        logTextEvent(value);
    }

    public static void logScreen(String value) {
        logTextEventSecondary(value);
    }

    public static void logScreenView(String value) {
        logTextEventSecondary(value);
    }

    public static void trackScreen(String value) {
        logTextEventSecondary(value);
    }

    public static void trackPageviewWithTitle(String value) {
        logTextEventSecondary(value);
    }

    public static void logUserIdAnalytics() {
        // Calls reportUserId, which needs analytics to be assigned first.
        reportUserId();
    }

    public static void showMessageDialog(Context context, String message) {
        // showMessageDialog and the two-argument showMessage both show the shared
        // defaultDialogConfig alert.
        showDefaultAlert(context, message);
    }

    public static void showMessage(Context context, String message) {
        showDefaultAlert(context, message);
    }

    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        // Unlike showAlertDialog, this overload discards the shown dialog.
        showAlertDialog(context, message, listener);
    }

    public static void showDialogWithMessage(Context context, String message, DialogClickAdapter listener, String buttonText) {
        showAlertDialogWithButton(context, message, listener, buttonText);
    }

    public static void showDialogWithButtons(Context context, String message, DialogClickAdapter positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // showDialogWithButtons and this showTwoButtonDialog overload produce the same
        // resource-labelled two-button dialog.
        showConfirmDialog(context, message, positiveListener, negativeListener);
    }

    public static void showTwoButtonDialog(Context context, String message, DialogClickAdapter positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        showConfirmDialog(context, message, positiveListener, negativeListener);
    }

    public static void showTwoButtonDialog(Context context, String message, DialogClickAdapter positiveListener,
            String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText) {
        // showDialogFull and showThreeButtonDialog also forward here; all of them show exactly two
        // buttons with caller-supplied labels.
        showConfirmDialogWithButtons(context, message, positiveListener, positiveText, negativeListener, negativeText);
    }

    public static void showDialogFull(Context context, String message, DialogClickAdapter positiveListener,
            String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText) {
        showConfirmDialogWithButtons(context, message, positiveListener, positiveText, negativeListener, negativeText);
    }

    public static void showThreeButtonDialog(Context context, String message, DialogClickAdapter positiveListener,
            String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText) {
        showConfirmDialogWithButtons(context, message, positiveListener, positiveText, negativeListener, negativeText);
    }

    public static void showDialogFullWidth(AlertDialog dialog) {
        showFullWidth(dialog);
    }

    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static ApiRequest createRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        // createRequest builds the same request as createGetRequest (method argument 0), and
        // buildRequest below builds the same request as createPostRequest (method argument 1).
        return createGetRequest(path, body, showProgress, tag);
    }

    public static ApiRequest buildRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        return createPostRequest(path, body, showProgress, tag);
    }

    public static Hashtable plainHeaders() {
        // Returns headers with Encrypt "0"; no wrapper exposes getEncryptedHeaders directly except
        // the request builders.
        return getPlainHeaders();
    }

    public static String decryptAesGcm(String key, String iv, String cipherText) {
        return decryptGcm(key, iv, cipherText);
    }

    public static String decryptAesGcmWithKey(String iv, String cipherText, byte[] key) {
        return decryptGcmWithKey(iv, cipherText, key);
    }

    public static String aesGcmEncrypt(String key, String iv, String plainText) {
        // aesGcmEncrypt and encrypt are interchangeable, and their output decrypts with
        // decryptAesGcm given the same key and IV.
        return encryptGcm(key, iv, plainText);
    }

    public static String encrypt(String key, String iv, String plainText) {
        return encryptGcm(key, iv, plainText);
    }

    public static String base64Decode(String encoded) {
        return decodeBase64(encoded);
    }

    public static SecretKey getOrCreateGcmKey() {
        // May trigger key generation on first use and may return null if that fails.
        return getOrCreateSecretKey();
    }

    public static String hexDigest(String text) {
        // hexDigest, buildFileName and toToken all return digestHex, so equal input gives equal
        // output across all three.
        return digestHex(text);
    }

    public static String buildFileName(String text) {
        return digestHex(text);
    }

    public static String toToken(String text) {
        return digestHex(text);
    }

    public static String decodeCode(String code) {
        // Runs xorWithKey, so its output follows the same per-char byte truncation and UTF-8
        // decoding.
        return xorWithKey(code);
    }

    public static boolean verifyCheckDigits(String digits) {
        // Returns the Luhn check result, under which an empty string counts as valid.
        return isLuhnValid(digits);
    }

    public static boolean isValidIdNumberAlt(String id) {
        return isValidResidentNumber(id);
    }

    public static boolean isMainPackage(Context context) {
        // isMainPackage and isTestEnvironment share one result and cannot tell the two package
        // names apart.
        return isMobileSelectApp(context);
    }

    public static boolean isTestEnvironment(Context context) {
        return isMobileSelectApp(context);
    }

    public static Integer compareVersion(String first, String second) {
        return compareVersions(first, second);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        // Returns the Settings.Secure android_id, which can be null if the setting is absent.
        return getAndroidId(context);
    }

    public static File writeToFile(FragmentActivity activity, String fileName, String content) {
        return writeInternalFile(activity, fileName, content);
    }

    public static String maskMiddle(String account) {
        // maskMiddle, formatEmail and stripSeparators return the masking helpers' results
        // unchanged.
        return maskAccount(account);
    }

    public static String formatEmail(String email) {
        return maskEmail(email);
    }

    public static String stripSeparators(String text) {
        return maskMiddleChars(text);
    }

    public static String formatDate(Calendar calendar, int type) {
        // formatDate, parseDate and formatDatePart carry the same type-code rules as the helpers
        // they call, including null for an unknown parse type.
        return formatCalendar(calendar, type);
    }

    public static Calendar parseDate(String text, int type) {
        return parseCalendar(text, type);
    }

    public static String formatDatePart(String text, int fromType, int toType) {
        return convertDateFormat(text, fromType, toType);
    }

    public static String formatRocDate(Calendar calendar) {
        return toRocDate(calendar);
    }

    public static String formatRocDate(String date, int type) {
        // formatRocDateTime below calls the same toRocDate overload, so both return the year,
        // month and day conversion.
        return toRocDate(date, type);
    }

    public static String formatRocDateTime(String date, int type) {
        return toRocDate(date, type);
    }

    public static String formatRocDateFull(String date) {
        // The only wrapper that reaches toRocDateTime, which always parses with type 41.
        return toRocDateTime(date);
    }

    public static String formatRocYear(String date, int type) {
        return toRocYearMonth(date, type);
    }

    public static String formatCode(int gameCode, int value) {
        return formatBetNumber(gameCode, value);
    }

    public static String formatAmount(int amount) {
        return formatNumber(amount);
    }

    public static String formatCurrencyString(String number) {
        return formatNumberString(number);
    }

    public static int binomial(int total, int chosen) {
        // Returns combinationCount's value, so the same int-range limit on the intermediate
        // products applies.
        return combinationCount(total, chosen);
    }

    public static List iterateFrom(int size, ArrayList list) {
        // iterateFrom and concatLists collect the full combination or product list eagerly.
        return combinations(size, list);
    }

    public static List concatLists(List... lists) {
        return cartesianProduct(lists);
    }

    public static int randomInt(int min, int max) {
        return randomInRange(min, max);
    }

    public static ArrayList randomDistinctSorted(int min, int max, int count) {
        // randomDistinctSorted and randomIndices both return randomUniqueNumbers, including null
        // for an impossible count.
        return randomUniqueNumbers(min, max, count);
    }

    public static ArrayList randomIndices(int min, int max, int count) {
        return randomUniqueNumbers(min, max, count);
    }

    public static ArrayList randomUniqueExcluding(ArrayList excluded, int max, int count) {
        // Carries the same requirement that enough non-excluded values remain in 1 to max for the
        // draw to finish.
        return randomNumbersExcluding(excluded, max, count);
    }

    public static JSONObject buildAccountJson(String uid, String account, int type) {
        return buildAccountParams(uid, account, type);
    }

    public static JSONObject buildAttendParams(String eventId, String value) {
        // buildAttendParams and buildEventJson give identical JSON: eventId plus an optional
        // value.
        return buildEventParams(eventId, value);
    }

    public static JSONObject buildEventJson(String eventId, String value) {
        return buildEventParams(eventId, value);
    }

    public static JSONObject buildDateRangeJson(String startDate, String endDate, int gameCode) {
        return buildDateRangeParams(startDate, endDate, gameCode);
    }

    public static JSONObject buildListJson(JSONArray array) {
        return buildListParams(array);
    }

    public static JSONObject buildLocationJson(double latitude, double longitude, int distance) {
        return buildLocationParams(latitude, longitude, distance);
    }

    public static JSONObject buildGameCodeJson(int gameCode) {
        return buildGameCodeParams(gameCode);
    }

    public static JSONObject getMaxMultiDrawParams(int gameCode) {
        // Returns the int gameCode object from buildGameCodeParams; the query and string variants
        // below differ only in which builder they call.
        return buildGameCodeParams(gameCode);
    }

    public static JSONObject buildGameCodeOnlyJson(int gameCode) {
        return buildGameCodeQuery(gameCode);
    }

    public static JSONObject getNextDrawDateParams(int gameCode) {
        return buildGameCodeQuery(gameCode);
    }

    public static JSONObject buildGameCodeTextJson(int gameCode) {
        // The only wrapper that stores the game code as a string instead of an int.
        return buildGameCodeStringParams(gameCode);
    }

    public static String formatDate(String date, int type) {
        // This String overload of formatDate returns the ROC date, while the Calendar overload
        // above returns formatCalendar's output.
        return toRocDate(date, type);
    }

    public static void showAlertDialog(Context context, String message, DialogClickAdapter positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        showConfirmDialog(context, message, positiveListener, negativeListener);
    }
}
