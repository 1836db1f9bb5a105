/*
 * Parses application/x-www-form-urlencoded text from a reader into a FreeBetAdapter, one character
 * at a time. Pairs split on '&', each pair splits on its first '=', and both halves are decoded
 * with UriDecoder. A name matching a field sets that field, is appended to it if the field is
 * iterable, or goes through GameInfo if the field is an array. Unmatched names collect as string
 * lists only when the target is a Map. The GameInfo commit runs when the reader reports end of
 * input.
 */
package urlencoded;

import app.core.GameInfo;

import com.google.api.client.util.h_2;
import com.google.api.client.util.m_2;
import com.google.api.client.util.q_2;
import com.google.api.client.util.w_2;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import types.TypeUtils;
import uri.UriDecoder;

/**
 * 靜態解析工具類別，負責將
 * 「application/x-www-form-urlencoded」格式的字串 解析為 Java 物件
 */
public abstract class UrlEncodedParser implements w_2 {
    /**
     * Built once in the static block from the media type plus a charset parameter, which is given
     * null when the charset is null.
     */
    public static final String CONTENT_TYPE;

    static {
        LotteryGameInfo mediaType = new LotteryGameInfo("application/x-www-form-urlencoded");
        Charset charset = com.google.api.client.util.e_2.a;
        mediaType.setParameter("charset", charset == null ? null : charset.name());
        CONTENT_TYPE = mediaType.build();
    }

    /**
     * Reads to the end of the reader; any exception leaves unwrapped and skips the final commit.
     */
    public static void parse(StringReader reader, FreeBetAdapter obj) {
        try {
            com.google.api.client.util.g classInfo = com.google.api.client.util.g.b(FreeBetAdapter.class, false);
            List<Type> typeList= Arrays.asList(FreeBetAdapter.class);
            q_2 q2 = null;
            if (q_2.class.isAssignableFrom(FreeBetAdapter.class)) {
                q2 = obj;
            }
            Map map = null;
            if (Map.class.isAssignableFrom(FreeBetAdapter.class)) {
                map = obj;
            }
            GameInfo gameInfo=new GameInfo(obj);
            StringWriter keyWriter = new StringWriter();
            StringWriter valueWriter = new StringWriter();
            boolean isKey = true;

            while (true) {
                int ch = reader.read();
                //當是'&'或者是字段結束-1的時候，解析賦值
                if (ch == -1 || ch == '&') {
                    String name = UriDecoder.decode(keyWriter.toString());
                    // Pairs with an empty name are dropped, so "a=1&&b=2" sets only a and b; a
                    // name with no '=' gets an empty value.
                    if (name.length() != 0) {
                        String strValue = UriDecoder.decode(valueWriter.toString());
                        m_2 info = classInfo.a(name);
                        if (info != null) {
                            Field field = info.b;
                            Type type = h_2.j(typeList, field.getGenericType());
                            // Array values are not written here; they reach the field only through
                            // gameInfo.commit at end of input.
                            if (TypeUtils.isArrayType(type)) {
                                Class<?> rawClass = TypeUtils.getRawType(typeList, TypeUtils.getComponentType(type));
                                gameInfo.put(field, rawClass, h_2.i(h_2.j(typeList, rawClass), strValue));
                            } else if (TypeUtils.isAssignable(TypeUtils.getRawType(typeList, type), Iterable.class)) {
                                Collection<Object> collection = (Collection<Object>) m_2.a(field, obj);
                                // A null collection is created and stored back, so "n=1&n=2"
                                // leaves two elements in it.
                                if (collection == null) {
                                    collection = h_2.f(type);
                                    info.e(obj, collection);
                                }
                                Type subType = type == Object.class ? null : TypeUtils.getTypeArgument(type, Iterable.class, 0);
                                collection.add(h_2.i(h_2.j(typeList, subType), strValue));
                            } else {
                                info.e(obj, h_2.i(h_2.j(typeList, type), strValue));
                            }
                        } else if (map != null) {
                            // Repeated unmatched names accumulate: "x=1&x=2" stores [1, 2] under
                            // x. A new list is stored through q2.set when available, else through
                            // Map.put.
                            ArrayList stringList = (ArrayList) map.get(name);
                            if (stringList == null) {
                                stringList = new ArrayList();
                                if (q2 != null) {
                                    q2.set(name, stringList);
                                } else {
                                    map.put(name, stringList);
                                }
                            }
                            stringList.add(strValue);
                        }
                    }
                    keyWriter = new StringWriter();
                    valueWriter = new StringWriter();
                    if (ch != -1) {
                        isKey = true;
                    }else{
                        gameInfo.commit();
                        return;
                    }

                    //當是'='的時候，開始組合數值
                } else if (ch == '=') {
                    // Only the first '=' switches to the value, so "a=b=c" gives key a and value
                    // "b=c".
                    if (isKey) {
                        isKey = false;
                    } else {
                        valueWriter.write(ch);
                    }
                }

                //如果是在'='號之前，寫到keyWriter，之後寫到valueWriter
                else if (isKey) {
                    keyWriter.write(ch);
                } else {
                    valueWriter.write(ch);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // 不經包裝地重新拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown as is; the return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
