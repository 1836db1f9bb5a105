package app.net;

import app.bitmatrix.BitMatrix;
import app.callback.DialogConfig;
import app.combination.CombinationIterator;
import app.combination.CombinationSource;
import app.combination.ProductIterator;
import app.core.LoginSession;
import app.dialog.AppAlertDialog;
import app.dialog.DialogParams;
import app.edit.EditTypeCode;
import app.jackpot.PrizeDialogHelper;
import app.measurement.task.AppDefine;
import app.product.ProductSource;
import app.qrcode.EncodeHint;
import app.ui.RecyclerUtils;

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

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.WriterException;

import j$.util.Spliterators;
import j$.util.stream.Collectors;
import j$.util.stream.StreamSupport;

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

import app.lottery.model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.LottoTicket;
import app.lottery.model.NumberList;
import app.lottery.model.SelectedNumber;
import app.lottery.model.ZoneInfo;

public abstract class AppUtils {
    public static final DialogClickAdapter defaultDialogConfig = new DialogClickAdapter(new DialogConfig(29), null);
    public static FirebaseAnalytics analytics = null;
    public static long lastUpdateTime = 0;
    public static final byte[] xorKey = {};
    public static final int[][] columnOffsets = {};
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
    public static final String[] memberMenuItems = {"", "更多(會員專區)", "活動/點數紀錄"};
    public static final String[] labelSetUpperQ = {"", "", ""};
    public static final String[] labelSetUpperR = {"", "", ""};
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
        CombinationSource source = new CombinationSource(size, list);
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new CombinationIterator(source), 0), false)
                .collect(Collectors.toList());
    }

    // CRC-16/CCITT: polynomial 0x1021, initial value 0xFFFF
    public static String crc16(String text) {
        byte[] bytes = text.getBytes();
        int crc = 65535;
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index];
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
        return (int)((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0F) + 1;
    }

    // Appends "0" until the length is a multiple of 10
    public static String padToMultipleOf10(String text) {
        int missing = 10 - text.length() % 10;
        if (missing == 10) {
            return text;
        }
        for (int index = 0; index < missing; index++) {
            text = k1_2.j(text, "0");
        }
        return text;
    }

    public static String formatBetNumber(int gameCode, int value) {
        return gameCode != 2108 && gameCode != 2109 ? String.format(Locale.getDefault(), "", Integer.valueOf(value))
                : String.format(Locale.getDefault(), "", Integer.valueOf(value));
    }

    public static SimpleDateFormat getDateFormat(int type) {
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
                format = null;
            }
        } else {
            format = new SimpleDateFormat("EEE", Locale.TAIWAN);
        }

        return format;
    }

    public static String digestHex(String text) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(text.getBytes());
            byte[] hash = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < hash.length; index++) {
                int value = hash[index] & 0xff;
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
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("taiwanlottery_gcm", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(true)
                .setUserAuthenticationValidityDurationSeconds(-1).build();
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(spec);
            generatedKey = generator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedKey;
    }

    // Binomial coefficient C(total, chosen)
    public static int combinationCount(int total, int chosen) {
        int rest = total - chosen;
        if (rest < chosen) {
            chosen = rest;
        }
        int numerator = 1;
        int denominator = 1;
        for (int index = 0; index < chosen; index++) {
            numerator *= total - index;
            denominator *= chosen - index;
        }
        return numerator / denominator;
    }

    // Builds the encoded ticket string shown as QR code: header, numbers, checksum and block shuffling
    public static String buildQrCodeString(LottoTicket ticket, GameInfo game, String serial) {
        String gameCodeText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getGameCode()));
        String periodText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getPeriod()));
        String drawText = String.format(Locale.getDefault(), "", Integer.valueOf(ticket.getDrawIndex() + 1));
        String serialText = TextUtils.isEmpty(serial) ? padToMultipleOf10("0") : padToMultipleOf10(serial);
        String header = gameCodeText + periodText + drawText + "1" + serialText;
        if (game.gameCode == 1102) {
            ArrayList firstNumbers = ticket.getFirstNumbers();
            String firstSum;
            String firstMultiplier;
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
            String zoneHeader = "1823" + firstSum + "0" + firstMultiplier;
            ArrayList secondNumbers = ticket.getSecondNumbers();
            String secondSum;
            String secondMultiplier;
            if (secondNumbers != null && secondNumbers.size() > 0) {
                int sum = 0;
                for (int index = 0; index < secondNumbers.size(); index++) {
                    sum += parseIntSafe((String) secondNumbers.get(index));
                }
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
            if (zones != null && zones.size() > 0) {
                width = ((ZoneInfo) zones.get(zones.size() - 1)).getCount() * 2;
            } else {
                width = 0;
            }
            if (extraBet != null) {
                String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(extraBet.getMultiplier()));
                extra.append("1");
                if (extraBet.isQuickPick()) {
                    StringBuilder placeholders = new StringBuilder();
                    int count = extraBet.getPlayMethod() > 0
                            ? ((ZoneInfo) zones.get(extraBet.getPlayMethod())).getCount() : 0;
                    for (int index = 0; index < count; index++) {
                        placeholders.append("99");
                    }
                    extra.append(padZeros(placeholders.toString(), false, width));
                    extra.append("1");
                    extra.append(multiplierText);
                } else {
                    NumberList numbers = extraBet.getNumbers();
                    if (numbers != null) {
                        int size = numbers.size();
                        StringBuilder digits = new StringBuilder();
                        for (int index = 0; index < size; index++) {
                            SelectedNumber selected = numbers.get(index);
                            digits.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNumber())));
                        }
                        extra.append(padZeros(digits.toString(), false, width));
                        extra.append("0");
                        extra.append(multiplierText);
                    }
                }
            }
            if (extra.length() == 0) {
                extra.append("0");
                extra.append(padZeros("", false, width));
                extra.append("0");
                extra.append("01");
            }
            header = k1_2.j(header, EditTypeCode.newBuilder(zonesHeader).append(extra.toString()).toString());
        }
        int gameCode = ticket.getGameCode();
        int numberCount = game.numberCount;
        String numberString;
        if (gameCode == 1102) {
            int width = numberCount * 2;
            int betCount = ticket.getBetCount();
            StringBuilder current = new StringBuilder();
            StringBuilder all = new StringBuilder();
            for (int betIndex = 0; betIndex < betCount; betIndex++) {
                BetSlip bet = ticket.getBet(betIndex);
                if (bet.getPlayMethod() != 0) {
                    String methodText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getPlayMethod()));
                    String multiplierText = String.format(Locale.getDefault(), "", Integer.valueOf(bet.getMultiplier()));
                    NumberList numbers = bet.getNumbers();
                    if (numbers != null) {
                        int size = numbers.size();
                        for (int index = 0; index < size; index++) {
                            SelectedNumber selected = numbers.get(index);
                            current.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNumber())));
                        }
                    }
                    current = new StringBuilder(padZeros(current.toString(), true, width));
                    current.append(bet.isQuickPick() ? "1" : "0");
                    all.append(methodText);
                    all.append(current.toString());
                    all.append(multiplierText);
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
                NumberList numbers = bet.getNumbers();
                if (numbers != null) {
                    int size = numbers.size();
                    for (int index = 0; index < size; index++) {
                        SelectedNumber selected = numbers.get(index);
                        current.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNumber())));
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
                NumberList numbers = bet.getNumbers();
                if (numbers != null) {
                    int size = numbers.size();
                    for (int index = 0; index < size; index++) {
                        SelectedNumber selected = numbers.get(index);
                        main.append(String.format(Locale.getDefault(), "", Integer.valueOf(selected.getNumber())));
                    }
                }
                main = new StringBuilder(padZeros(main.toString(), true, width));
                all.append(main.toString());
                if (ticket.getGameCode() == 5134) {
                    NumberList specialNumbers = bet.getSpecialNumbers();
                    if (specialNumbers != null) {
                        int size = specialNumbers.size();
                        for (int index = 0; index < size; index++) {
                            SelectedNumber selected = specialNumbers.get(index);
                            special.append(String.format(Locale.getDefault(), "",
                                    Integer.valueOf(selected.getNumber())));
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
                NumberList numbers = bet.getNumbers();
                if (numbers != null) {
                    for (int column = 0; column < columns; column++) {
                        int size = numbers.size();
                        StringBuilder digits = new StringBuilder();
                        for (int index = 0; index < size; index++) {
                            JSONObject item = numbers.array.optJSONObject(index);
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
            numberString = "";
        }
        String payload = k1_2.j(header, numberString);
        String checksum = crc16(padToMultipleOf10(payload));
        logVerbose("header = " + header + ", number string = " + numberString);
        String combined = checksum.concat(payload);
        String prefix = combined.substring(0, 5);
        String body = padToMultipleOf10(combined.substring(5));
        String checkSource = String.format(Locale.getDefault(), "", prefix, Integer.valueOf(game.gameCode));
        int oddSum = 0;
        int evenSum = 0;
        int position;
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
        int shuffleKey = 256;
        int remainder = bodyCrc % 256;
        if (remainder != 0) {
            shuffleKey = remainder;
        }
        // Each 10-digit block is optionally inverted and then scattered by the key's offset table
        String encoded = "";
        boolean lastBlock = false;
        int blockIndex = 0;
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
            String shuffled = "0000000000";
            int next;
            for (int index = 0; index < block.length(); index = next) {
                int[][] offsets = columnOffsets;
                int row = shuffleKey - 1;
                String before = shuffled.substring(0, offsets[row][index]);
                next = index + 1;
                shuffled = k1_2.k(before, block.substring(index, next), shuffled.substring(offsets[row][index] + 1, 10));
            }
            blockIndex++;
            encoded = encoded.concat(shuffled);
        }
        String result = (TextUtils.isEmpty(ticketPrefix) ? "" : ticketPrefix) + checkDigits + prefix + encoded;
        logVerbose("generate qrcode string " + prefix + ", " + checkDigits + ", " + body + ", qrcode = " + result);
        return result;
    }

    public static int randomInRange(int min, int max) {
        min = (int)((double)(max - min + 1) * (new SecureRandom()).nextDouble()) + min;
        return min;
    }

    public static boolean isOuterWebUrl(FragmentActivity activity, String url) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            return url.startsWith(activity.getString(2131821512) + "://outerWeb/");
        }
        return false;
    }

    public static boolean isInnerWebUrl(FragmentActivity activity, String url) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            return url.startsWith(activity.getString(2131821512) + "://innerWeb/");
        }
        return false;
    }

    public static boolean isMobileSelectApp(FragmentActivity activity) {
        String packageName = activity.getApplicationContext().getPackageName();
        boolean matches;
        if (packageName.compareToIgnoreCase("com.midero.newmobileselect") != 0 && packageName.compareToIgnoreCase("com.midero.NewMobileSelect.sit") != 0) {
            matches = false;
        } else {
            matches = true;
        }

        return matches;
    }

    // Checks the letter-prefixed identity number against its check digit
    public static boolean isValidIdNumber(String id) {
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

    public static boolean isValidResidentNumber(String id) {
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
        if (AppDefine.debug) {
            Log.v(AppDefine.logTag, message);
        }
    }

    public static void logEvent(String name, Bundle bundle) {
        FirebaseAnalytics firebase = analytics;
        if (firebase == null) {
            return;
        }
        k0_2 measurement = firebase.a;
        measurement.b(new e0_2(measurement, null, name, bundle, false));
        logVerbose("logEvent " + name + ", bundle = " + bundle);
    }

    // Entry layout: event name, parameter key, parameter value
    public static void logEventEntry(String[] entry) {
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
        if (analytics != null && !TextUtils.isEmpty(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("", value);
            k0_2 measurement = analytics.a;
            measurement.b(new e0_2(measurement, null, "", bundle, false));
        }
    }

    public static void logTextEventSecondary(String value) {
        if (analytics != null && !TextUtils.isEmpty(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("", value);
            k0_2 measurement = analytics.a;
            measurement.b(new e0_2(measurement, null, "", bundle, false));
        }
    }

    public static String maskAccount(String account) {
        if (account.contains("@")) {
            return maskEmail(account);
        }
        int length = account.length();
        StringBuilder builder = new StringBuilder();

        for(int index = 0; index < length; ++index) {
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
            if (index != 2 && index != 3 && index != 5 && index != 6) {
                builder.append(text.charAt(index));
            } else {
                builder.append("");
            }
        }
        return builder.toString();
    }

    public static String maskEmail(String email) {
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
        return RecyclerUtils.join(builder, "@", domain);
    }

    public static AppAlertDialog createAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        PrizeDialogHelper helper = new PrizeDialogHelper(context);
        String title = context.getResources().getText(2131820585).toString();
        DialogParams params = (DialogParams)helper.holder;
        params.title = title;
        params.message = message;
        params.positiveText = context.getString(2131820578);
        params.positiveListener = listener;
        params.cancelable = false;
        return helper.buildDialog();
    }

    public static ApiRequest createGetRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        return new ApiRequest(path, RecyclerUtils.join(new StringBuilder(), AppDefine.apiBaseUrl, path), 0,
                getEncryptedHeaders(), body, showProgress, tag);
    }

    public static String formatCalendar(Calendar calendar, int type) {
        if (calendar == null) {
            return null;
        }
        String text = getDateFormat(type).format(calendar.getTime());
        return type == 32 && text.length() == 2 ? text.substring(1) : text;
    }

    public static ApiRequest createPostRequest(String path, JSONObject body, boolean showProgress, Object tag) {
        return new ApiRequest(path, RecyclerUtils.join(new StringBuilder(), AppDefine.apiBaseUrl, path), 1,
                getEncryptedHeaders(), body, showProgress, tag);
    }

    // Luhn checksum
    public static boolean isLuhnValid(String digits) {
        int length = digits.length();
        int sum = 0;
        int doubled = 0;
        for (int index = length - 1; index >= 0; index--) {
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
            object.put("gameCode", "" + gameCode);
            object.put("startDate", startDate);
            object.put("endDate", endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toRocDate(String date, int type) {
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
            object.put("lat", latitude);
            object.put("lon", longitude);
            if (distance > 0) {
                object.put("distance", distance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toRocDateTime(String date) {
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
            object.put("list", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Hashtable getEncryptedHeaders() {
        Hashtable headers = new Hashtable<>();
        headers.put("Encrypt", "1");
        String token;
        if (LoginSession.hasSession()) {
            token = LoginSession.getInstance().accessToken;
        } else {
            token = null;
        }
        headers.put("content-type", "application/json; Charset=UTF-8");
        headers.put("Authorization", "" + (TextUtils.isEmpty(token) ? "" : token));
        return headers;
    }

    public static JSONObject buildGameCodeParams(int gameCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("gameCode", gameCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Hashtable getPlainHeaders() {
        Hashtable headers = new Hashtable<>();
        headers.put("Encrypt", "0");
        String token;
        if (LoginSession.hasSession()) {
            token = LoginSession.getInstance().accessToken;
        } else {
            token = null;
        }
        headers.put("content-type", "application/json; Charset=UTF-8");
        headers.put("Authorization", "" + (TextUtils.isEmpty(token) ? "" : token));
        return headers;
    }

    public static JSONObject buildGameCodeQuery(int gameCode) {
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
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] ivBytes = iv.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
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
            byte[] decoded = Base64.decode(encoded.getBytes("UTF-8"), 0);
            result = new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static String xorWithKey(String text) {
        byte[] bytes = new byte[text.length()];

        for(int index = 0; index < text.length(); ++index) {
            char current = text.charAt(index);
            bytes[index] = (byte)(current ^ xorKey[index % 16]);
        }

        String result = null;

        try {
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void reportUserId() {
        int memberId = LoginSession.getInstance().getMemberId();
        if (memberId != -1) {
            FirebaseAnalytics firebase = analytics;
            String userId = xorWithKey(String.valueOf(memberId));
            k0_2 measurement = firebase.a;
            measurement.b(new X_2(measurement, userId, 1));
        } else {
            k0_2 measurement = analytics.a;
            measurement.b(new X_2(measurement, null, 1));
        }
    }

    public static String encryptGcm(String key, String iv, String plainText) {
        String result = "";
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] ivBytes = iv.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, keySpec, gcmSpec);
            byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
            if (encrypted != null) {
                result = Base64.encodeToString(encrypted, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static AppAlertDialog showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AppAlertDialog dialog = createAlertDialog(context, message, listener);
        showFullWidth(dialog);
        return dialog;
    }

    public static String stripOuterWebPrefix(FragmentActivity activity, String url) {
        return url.replace(activity.getString(2131821512) + "://outerWeb/", "");
    }

    public static void showConfirmDialog(Context context, String message, DialogClickAdapter positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        PrizeDialogHelper helper = new PrizeDialogHelper(context);
        String title = context.getResources().getText(2131820585).toString();
        DialogParams params = (DialogParams)helper.holder;
        params.title = title;
        params.message = message;
        params.positiveText = context.getString(2131820578);
        params.positiveListener = positiveListener;
        params.negativeText = context.getString(2131820571);
        params.negativeListener = negativeListener;
        params.cancelable = false;
        showFullWidth(helper.buildDialog());
    }

    public static String stripInnerWebPrefix(FragmentActivity activity, String url) {
        return url.replace(activity.getString(2131821512) + "://innerWeb/", "");
    }

    public static void showAlertDialogWithButton(Context context, String message, DialogClickAdapter listener, String buttonText) {
        PrizeDialogHelper helper = new PrizeDialogHelper(context);
        String title = context.getResources().getText(2131820585).toString();
        DialogParams params = (DialogParams)helper.holder;
        params.title = title;
        params.message = message;
        params.positiveText = buttonText;
        params.positiveListener = listener;
        params.cancelable = false;
        showFullWidth(helper.buildDialog());
    }

    // Pads with zeros to the given length, appending when padEnd is true, else prepending
    public static String padZeros(String text, boolean padEnd, int length) {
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
        PrizeDialogHelper helper = new PrizeDialogHelper(context);
        String title = context.getResources().getText(2131820585).toString();
        DialogParams params = (DialogParams)helper.holder;
        params.title = title;
        params.message = message;
        params.positiveText = positiveText;
        params.positiveListener = positiveListener;
        params.negativeText = negativeText;
        params.negativeListener = negativeListener;
        params.cancelable = false;
        showFullWidth(helper.buildDialog());
    }

    public static String formatCurrency(int amount) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return "$" + format.format(amount);
    }

    public static void showDefaultAlert(FragmentActivity activity, String message) {
        showFullWidth(createAlertDialog(activity, message, defaultDialogConfig));
    }

    public static String formatNumberString(String number) {
        String plain = number.replace(",", "");
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return format.format(parseIntSafe(plain));
    }

    public static void showFullWidth(AppAlertDialog dialog) {
        try {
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
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setCurrency(Currency.getInstance(Locale.TAIWAN));
        return format.format(number);
    }

    public static Calendar parseCalendar(String text, int type) {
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
        return toType == 32 && result.length() == 2 ? result.substring(1) : result;
    }

    // Returns count distinct sorted random numbers in [1, max], skipping the excluded ones
    public static ArrayList randomNumbersExcluding(ArrayList excluded, int max, int count) {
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
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    // Compares dotted version strings; returns -1, 0 or 1
    public static Integer compareVersions(String first, String second) {
        String[] parts = first.split("\\.");
        String[] otherParts = second.split("\\.");
        int index;
        for (index = 0; index < parts.length && index < otherParts.length && parts[index].equals(otherParts[index]); index++) {
            // skip equal leading parts
        }
        if (index < parts.length && index < otherParts.length) {
            return Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
        }
        return Integer.signum(parts.length - otherParts.length);
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static File writeInternalFile(FragmentActivity activity, String fileName, String content) {
        try {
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
        EnumMap hints = new EnumMap<>(EncodeHint.class);
        BitMatrix matrix;
        try {
            matrix = X1_2.d(content, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            matrix = null;
        }
        if (matrix == null) {
            return null;
        }
        int matrixWidth = matrix.width;
        int matrixHeight = matrix.height;
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int rowStart = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                int rowOffset = matrix.rowSize * y;
                int offset = x / 32 + rowOffset;
                pixels[rowStart + x] = (matrix.bits[offset] >>> (x & 0x1f) & 1) != 0 ? -16777216 : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    public static List cartesianProduct(List... lists) {
        List list = Arrays.asList(lists);
        ProductSource source = new ProductSource(list);
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new ProductIterator(source), 0), false)
                .collect(Collectors.toList());
    }
}
