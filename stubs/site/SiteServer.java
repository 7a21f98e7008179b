/*
 * Stand-in of the music site www.jdid2018.com for runs and tests (no such site can be reached here):
 * listings, search, artist pages, thumbnails and silent MP3s, all made from catalogue.txt.
 * Started (JDK 17 single-file launch): java SiteServer.java catalogue.txt server.p12
 * (PKCS12, password "changeit", alias "site"). Serves HTTPS on 127.0.0.1:443 until killed;
 * if the port is taken it says so and exits 0.
 */
import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.List;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class SiteServer {
    static final String BASE = "https://www.jdid2018.com";
    static final int PER_PAGE = 5;

    record Artist(String category, String name, String slug, List<String> tracks) {}

    static final List<Artist> artists = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        for (String line : Files.readAllLines(Path.of(args[0]), UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", 3);
            artists.add(new Artist(f[0].trim(), f[1].trim(), slug(f[1]),
                Arrays.stream(f[2].split(";")).map(String::trim).toList()));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(args[1])) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server;
        try { server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0); }
        catch (BindException e) { System.out.println("127.0.0.1:443 is taken; another copy is serving."); return; }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", SiteServer::handle);
        server.start();
        System.out.println("site stand-in serving " + artists.size() + " artists on 127.0.0.1:443");
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static Artist bySlug(String s) {
        return artists.stream().filter(a -> a.slug().equals(s)).findFirst().orElse(null);
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Matcher m;
            Artist a;
            if ((m = Pattern.compile("/category/([^/]+)(?:/page/(\\d{1,6}))?/?").matcher(path)).matches()) {
                String cat = m.group(1);
                List<Artist> in = artists.stream().filter(x -> x.category().equals(cat)).toList();
                if (!in.isEmpty()) { listing(ex, "Category " + cat, in, m.group(2)); return; }
            } else if ((m = Pattern.compile("/(?:page/(\\d{1,6})/?)?").matcher(path)).matches()) {
                String q = "";  // search; no s= lists everyone
                for (String p : Objects.toString(ex.getRequestURI().getRawQuery(), "").split("&"))
                    if (p.startsWith("s=")) q = URLDecoder.decode(p.substring(2), UTF_8);
                String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
                listing(ex, "Search: " + q, artists.stream().filter(x -> Arrays.stream(words)
                    .allMatch(w -> x.name().toLowerCase(Locale.ROOT).contains(w))).toList(), m.group(1));
                return;
            } else if ((m = Pattern.compile("/artist/([^/]+)/?").matcher(path)).matches()) {
                if ((a = bySlug(m.group(1))) != null) { artistPage(ex, a); return; }
            } else if ((m = Pattern.compile("/thumbs/([^/]+)\\.png").matcher(path)).matches()) {
                if ((a = bySlug(m.group(1))) != null) { send(ex, 200, "image/png", png(a.name())); return; }
            } else if ((m = Pattern.compile("/mp3/([^/]+)/(\\d{1,4})\\.mp3").matcher(path)).matches()) {
                int n = Integer.parseInt(m.group(2));
                if ((a = bySlug(m.group(1))) != null && n >= 1 && n <= a.tracks().size()) { send(ex, 200, "audio/mpeg", mp3()); return; }
            }
            notFound(ex);
        }
    }

    /** Page pageStr (null: 1) of list, 5 articles and "Page N of M"; 404 beyond M. */
    static void listing(HttpExchange ex, String title, List<Artist> list, String pageStr) throws IOException {
        int pages = Math.max(1, (list.size() + PER_PAGE - 1) / PER_PAGE);
        int page = pageStr == null ? 1 : Integer.parseInt(pageStr);
        if (page < 1 || page > pages) { notFound(ex); return; }
        StringBuilder b = new StringBuilder(head(title));
        for (Artist a : list.subList((page - 1) * PER_PAGE, Math.min(list.size(), page * PER_PAGE)))
            b.append("<article><h2><a href=\"").append(BASE).append("/artist/").append(a.slug()).append("/\">")
             .append(esc(a.name())).append("</a></h2><img src=\"").append(BASE).append("/thumbs/")
             .append(a.slug()).append(".png\"></article>\n");
        b.append("<span class=\"pages\">Page ").append(page).append(" of ").append(pages).append("</span>\n</body></html>\n");
        html(ex, 200, b.toString());
    }

    static void artistPage(HttpExchange ex, Artist a) throws IOException {
        StringBuilder b = new StringBuilder(head(a.name()) + "<h1>" + esc(a.name()) + "</h1>\n");
        for (int i = 0; i < a.tracks().size(); i++)
            b.append("<track title=\"").append(esc(a.tracks().get(i))).append("\" mp3=\"").append(BASE)
             .append("/mp3/").append(a.slug()).append('/').append(i + 1).append(".mp3\">\n");
        html(ex, 200, b.append("</body></html>\n").toString());
    }

    static String head(String title) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>\n";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** 64x64 PNG: a filled circle in a colour derived from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.6f, 0.85f));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** About 1 s of silence: 40 MPEG-1 Layer III frames (128 kbps, 44.1 kHz, 417 bytes). */
    static byte[] mp3() {
        byte[] data = new byte[40 * 417];
        for (int f = 0; f < data.length; f += 417) {
            data[f] = (byte) 0xFF; data[f + 1] = (byte) 0xFB; data[f + 2] = (byte) 0x90; data[f + 3] = 0x64;
        }
        return data;
    }

    static void notFound(HttpExchange ex) throws IOException {
        html(ex, 404, head("Not found") + "<h1>Not found</h1>\n</body></html>\n");
    }

    static void html(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", body.getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
}
