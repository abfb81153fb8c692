// Stand-in for the more-apps catalog server behind CC.BASE_URL: a small working replacement, not the real server.
// From the project's root: java stubs/catalog/CatalogServer.java PORT. POST <base>json.php with categoryName answers
// that category's rows of apps.tsv; GET <base><logo> serves a listed logo from this folder, 404 for any other.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

public class CatalogServer {

    static final String BASE = "/Moreapps/";
    static final Path DIR = Path.of("stubs/catalog");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext(BASE, CatalogServer::handle);
        server.start();
        System.out.println("catalog at http://127.0.0.1:" + args[0] + BASE);
    }

    static List<String[]> apps() throws IOException {
        return Files.readAllLines(DIR.resolve("apps.tsv")).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#"))
                .map(line -> line.split("\t")).collect(Collectors.toList());
    }

    static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE.length());
        if (name.equals("json.php") && exchange.getRequestMethod().equals("POST")) {
            String category = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("categoryName")) {
                    category = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            StringBuilder json = new StringBuilder();
            for (String[] app : apps()) {
                if (app[0].equals(category)) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"logo\":\"").append(quote(app[1]))
                            .append("\",\"link_path\":\"").append(quote(app[2])).append("\"}");
                }
            }
            send(exchange, 200, "application/json", ("{\"frontlink\":[" + json + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (apps().stream().anyMatch(app -> app[1].equals(name))) {
            send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve(name)));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String quote(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
