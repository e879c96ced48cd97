package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

/**
 * Stand-in for the weather and cloud-config server, on loopback.
 * GET /weather?lat=..&lon=.. answers the station of the station file nearest to the coordinates,
 * with today's date in that station's time zone; GET /cloudconfig answers the config file. Both
 * files are read anew for each request. A station file has one station a line:
 * name,latitude,longitude,time zone,weather code,temperature,feels-like,published time
 * (whole degrees Celsius); a line starting with # is a comment.
 * Run: java -cp target/classes weatherserver.WeatherServer STATIONS CONFIG [PORT]
 */
public class WeatherServer {
    /** The port of the app's obsarel_weather_server_url setting. */
    public static final int PORT = 18765;
    private final HttpServer server;

    public WeatherServer(int port, final File stations, final File cloudConfig) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", exchange -> answer(exchange, () -> nearest(stations, exchange.getRequestURI().getQuery())));
        server.createContext("/cloudconfig", exchange -> answer(exchange,
                () -> new String(Files.readAllBytes(cloudConfig.toPath()), StandardCharsets.UTF_8)));
    }

    public static void main(String[] args) throws IOException {
        new WeatherServer(args.length > 2 ? Integer.parseInt(args[2]) : PORT, new File(args[0]), new File(args[1])).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Answer {
        String get() throws Exception;
    }

    /** Sends the answer, or a 500 with the error when it fails. */
    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer.get();
        } catch (Exception e) {
            status = 500;
            body = e.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String nearest(File stations, String query) throws IOException {
        double latitude = parameter(query, "lat");
        double longitude = parameter(query, "lon");
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String line : Files.readAllLines(stations.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] station = line.split(",");
            for (int i = 0; i < station.length; i++) {
                station[i] = station[i].trim();
            }
            // Equirectangular distance: enough to pick the nearest station
            double dLatitude = Double.parseDouble(station[1]) - latitude;
            double dLongitude = (Double.parseDouble(station[2]) - longitude)
                    * Math.cos(Math.toRadians((Double.parseDouble(station[1]) + latitude) / 2));
            double distance = dLatitude * dLatitude + dLongitude * dLongitude;
            if (distance < bestDistance) {
                best = station;
                bestDistance = distance;
            }
        }
        if (best == null) {
            throw new IOException("no station in " + stations);
        }
        return String.format(Locale.ROOT, "{\"city\":\"%s\",\"date\":\"%s\",\"tz\":\"%s\",\"wc\":%d,\"tn\":%d,\"fl\":%d,\"pt\":\"%s\"}",
                best[0], LocalDate.now(ZoneId.of(best[3])), best[3], Integer.parseInt(best[4]),
                Integer.parseInt(best[5]), Integer.parseInt(best[6]), best[7]);
    }

    private static double parameter(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return Double.parseDouble(pair.substring(name.length() + 1));
            }
        }
        throw new IllegalArgumentException("missing " + name);
    }
}
