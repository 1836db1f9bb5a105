/*
 * Builds Typefaces with the platform Font and FontFamily builders from resource font files, from
 * content URIs, or from one resource font. The two list methods add each font that loads into one
 * family and skip those throwing IOException. They return null when none loaded or another
 * exception escapes. findBestFont then picks the font nearest the requested style bits, and that
 * font's style becomes the Typeface style. k and h throw instead of building anything.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.dispatch2.FontFamilyInfo;
import app.dispatch2.FontFileInfo;
import app.jackpot.FontUriInfo;

import com.google.android.gms.internal.measurement.u1_2;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCompatApi29 extends u1_2 {
    /**
     * Scores how far apart two styles are: 2 if the slants differ, plus the weight gap in whole
     * hundreds, rounded down. Upright 400 against upright 700 gives 3, and upright 400 against
     * italic 450 gives 2.
     */
    public static int getStyleDistance(FontStyle a, FontStyle b) {
        int slantDiff = a.getSlant() == b.getSlant() ? 0 : 2;
        int weightDiff = Math.abs(a.getWeight() - b.getWeight()) / 100;

        return slantDiff + weightDiff;
    }

    public static Font findBestFont(FontFamily family, int style) {
        // Style bit 2 asks for italic and bit 1 for bold weight 700, otherwise 400. So style 3
        // targets italic 700.
        boolean isItalic = (style & 2) != 0;
        int weight = (style & 1) != 0 ? 700 : 400;
        FontStyle targetStyle = new FontStyle(weight, isItalic ? 1 : 0);
        // The first font is the starting best, and only a strictly smaller distance replaces it,
        // so ties keep the earlier font.
        Font bestFont = family.getFont(0);
        int bestDistance = getStyleDistance(targetStyle, bestFont.getStyle());

        for (int i = 1; i < family.getSize(); ++i) {
            Font ffFont = family.getFont(i);
            int distance = getStyleDistance(targetStyle, ffFont.getStyle());
            if (distance < bestDistance) {
                bestFont = ffFont;
                bestDistance = distance;
            }
        }

        return bestFont;
    }

    @Override
    public final Typeface f(Context appContext, FontFamilyInfo famInfo, Resources res, int main_style) {
        try {
            FontFileInfo[] members = famInfo.fontFiles;
            FontFamily.Builder builder = null;

            for (FontFileInfo s : members) {
                try {
                    Font f = (new Font.Builder(res, s.resourceId)).setWeight(s.weight)
                            .setSlant(s.italic ? 1 : 0).setTtcIndex(s.ttcIndex)
                            .setFontVariationSettings(s.variationSettings).build();
                    // The first font that loads starts the builder, because FontFamily.Builder
                    // needs one font at construction.
                    if (builder == null) {
                        builder = new FontFamily.Builder(f);
                    } else {
                        builder.addFont(f);
                    }
                } catch (IOException ignored) {
                }
            }

            // A null builder means no file loaded.
            if (builder == null) {
                return null;
            } else {
                FontFamily family = builder.build();
                Font bestFont = findBestFont(family, main_style);
                return (new Typeface.CustomFallbackBuilder(family)).setStyle(bestFont.getStyle()).build();
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final FontUriInfo k(FontUriInfo[] uriInfos, int main_style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface g(Context ctx, FontUriInfo[] famInfo, int main_style) {
        ContentResolver resolver = ctx.getContentResolver();

        try {
            FontFamily.Builder builder = null;

            for (FontUriInfo uriInfo : famInfo) {
                try {
                    // A null descriptor skips this entry.
                    ParcelFileDescriptor fd = resolver.openFileDescriptor(uriInfo.uri, "r", null);

                    if (fd == null) {
                        if (fd == null) {
                            continue;
                        }
                    }

                    // If building the font throws, the descriptor is closed and the first error is
                    // rethrown with any close error suppressed. An IOException then only skips
                    // this entry, while other exceptions reach the outer catch and give null.
                    try {
                        Font font = (new Font.Builder(fd)).setWeight(uriInfo.weight)
                                .setSlant(uriInfo.italic ? 1 : 0)
                                .setTtcIndex(uriInfo.ttcIndex)
                                .build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable ignored) {
                        try {
                            fd.close();
                        } catch (Throwable ignoredAgain) {
                            ignored.addSuppressed(ignoredAgain);
                        }
                        throw ignored;
                    }

                    // The descriptor is also closed after a successful build.
                    fd.close();
                } catch (IOException ignored) {
                }
            }

            if (builder != null) {
                FontFamily family = builder.build();
                Font bestFont = findBestFont(family, main_style);
                return (new Typeface.CustomFallbackBuilder(family)).setStyle(bestFont.getStyle()).build();
            } else {
                return null;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @Override
    public final Typeface h(Context ctx, InputStream in) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface i(Context appContext, Resources res, int id, String path, int main_style) {
        try {
            // Only the resource's own font style is used; path and main_style don't affect the
            // result.
            Font font = (new Font.Builder(res, id)).build();
            FontFamily family = (new android.graphics.fonts.FontFamily.Builder(font)).build();
            return (new Typeface.CustomFallbackBuilder(family)).setStyle(font.getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }
}
