/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Serves /media/: uploaded
 * review photos, a placeholder PNG for every catalogue image name (one solid colour chosen from
 * the name, with a darker band so it reads as a picture), and an empty live playlist for stream
 * names ending .m3u8.
 */
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
        int h = name.hashCode();
        float hue = ((h >>> 8) % 360) / 360f;
        Color fill = Color.getHSBColor(hue, 0.35f, 0.85f);
        Color band = Color.getHSBColor(hue, 0.55f, 0.55f);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, 96, 96);
        g.setColor(band);
        g.fillRect(0, 72, 96, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
