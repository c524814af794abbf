/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Serves /media/: uploaded
 * review photos, a placeholder PNG for every catalogue image name (the name in white words on one
 * dark colour chosen from the name), and an empty live playlist for stream names ending .m3u8.
 */
package stub.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    static Object file(Store store, String name) throws IOException {
        String n = name.startsWith("/") ? name.substring(1) : name;
        byte[] uploaded = store.uploads.get(n);
        if (uploaded != null) return new Router.Reply(200, "image/jpeg", uploaded);
        if (n.endsWith(".m3u8")) {
            return new Router.Reply(200, "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n".getBytes(StandardCharsets.US_ASCII));
        }
        return new Router.Reply(200, "image/png", placeholder(n));
    }

    static byte[] placeholder(String name) throws IOException {
        // its name in words ("cat-rings.png": "Rings"), white on a dark colour of its own (the hash spread over the hues)
        String words = Pattern.compile("\\b\\p{Ll}").matcher(name.replaceFirst("\\.\\w+$", "").replaceFirst("^cat-", "")
            .replaceAll("[-_/]+", " ").trim()).replaceAll(m -> m.group().toUpperCase());
        float hue = ((name.hashCode() * 0x9E3779B9) >>> 8) % 360 / 360f;
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.7f, 0.45f));
        g.fillRect(0, 0, 240, 240);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 40);
        int wide = g.getFontMetrics(font).stringWidth(words);
        g.setFont(wide > 200 ? font.deriveFont(40f * 200 / wide) : font);
        FontMetrics fm = g.getFontMetrics();
        g.setColor(Color.WHITE);
        g.drawString(words, (240 - fm.stringWidth(words)) / 2, (240 - fm.getHeight()) / 2 + fm.getAscent());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
