/*
 * Stand-in for barteksc's PDFView (android-pdf-viewer, a PDF renderer, not served): shows a plain line
 * about the document in place of its pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for barteksc's PDFView (android-pdf-viewer, not served by any registry; a PDF
 * renderer is not rebuilt here). fromStream(...).load() reads the whole document and shows a
 * plain line in its place: that it is a PDF, its page count and its size.
 */
public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = stream) {
                in.transferTo(bytes);
            } catch (IOException e) {
                setText("PDF: " + e.getMessage());
                return;
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                setText("Not a PDF document");
                return;
            }
            int pages = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) {
                pages++;
            }
            setText("PDF document: " + pages + (pages == 1 ? " page, " : " pages, ") + bytes.size() + " bytes");
        }
    }
}
