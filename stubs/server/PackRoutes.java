/*
 * Stand-in for the app's pack file host. At registration it builds the zip packs in memory from the
 * small files in stubs/server/packs: per quality q a full pack wildplantsfree_q<q>_p1.zip and an
 * update wildplantsfree_q<q>_p1_u1.zip (the fifth species). A pack holds the species images
 * (catalog.sql's images table; <q>/<id>.png) as org.zenlarix.wildplantsfree/<q>/1/<id> (Images),
 * per species the list and small thumbnails (from the small quality) as .../<q>/3/<id> and
 * .../<q>/4/<id>, the medium one (from the medium quality) as .../<q>/5/<id> and the large one (from
 * the large quality) as .../<q>/6/<id>, the recordings (catalog.sql's sounds table; audio/<id>.wav)
 * as .../<q>/2/<id> (Audio), per shown species_filter row its picture (filter/<id>.png, the value's
 * colour) as .../<q>/7/<id> and .../<q>/8/<id> (Filter, Filter_Large), and per recipe its picture
 * (recipe/<id>.png) as .../<q>/9/<id> (Rezept), each with its first two bytes swapped, the byte
 * order the app's image and audio loaders read. The download help page links per quality to
 * wildplantsfree_q<q>_p1_adu1.zip, the full pack with update 1 in it, for a download by hand.
 * Entries are stored uncompressed with a fixed time, so the pack sizes are fixed too; they are the
 * sizes in the app's download configuration, and the unpacked folder sizes and the file count are
 * those in assets/binaries_free and binaries_pro.
 * GET /packs/<name> answers the pack's bytes, anything else under /packs/ answers 404.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PackRoutes {
    /** The app's folder below a storage root; the packs unpack into it. */
    public static final String APP_FOLDER = "org.zenlarix.wildplantsfree";
    private static final String SOURCE = "stubs/server/packs";
    private static final long ENTRY_TIME = 1262304000000L;
    /** Image ids, species ids (thumbnails), audio ids, filter ids and recipe ids of the full pack and of update 1. */
    private static final int[][] FULL = {{1, 2, 3, 4, 6}, {1, 2, 3, 4}, {2001}, {11, 12, 21, 22, 101, 102}, {1, 2}};
    private static final int[][] UPDATE = {{5}, {5}, {}, {}, {}};

    public static void register(StandInServer server) throws IOException {
        final Map<String, byte[]> packs = buildPacks(Paths.get(SOURCE));
        server.add("GET", "/packs/", req -> {
            byte[] pack = packs.get(req.path.substring("/packs/".length()));
            if (pack == null) {
                return StandInServer.Response.text(404, "text/plain", "no such pack");
            }
            return new StandInServer.Response(200, "application/zip", pack);
        });
    }

    /** Pack file name to zip bytes, for the three qualities. */
    public static Map<String, byte[]> buildPacks(Path source) throws IOException {
        Map<String, byte[]> packs = new LinkedHashMap<>();
        for (int quality = 1; quality <= 3; quality++) {
            packs.put("wildplantsfree_q" + quality + "_p1.zip", zip(source, quality, FULL));
            packs.put("wildplantsfree_q" + quality + "_p1_u1.zip", zip(source, quality, UPDATE));
            packs.put("wildplantsfree_q" + quality + "_p1_adu1.zip", zip(source, quality, FULL, UPDATE));
        }
        return packs;
    }

    private static byte[] zip(Path source, int quality, int[][]... contents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int[][] content : contents) {
                for (int id : content[0]) {
                    put(zip, APP_FOLDER + "/" + quality + "/1/" + id, source.resolve(quality + "/" + id + ".png"));
                }
                for (int id : content[1]) {
                    put(zip, APP_FOLDER + "/" + quality + "/3/" + id, source.resolve("1/" + id + ".png"));
                    put(zip, APP_FOLDER + "/" + quality + "/4/" + id, source.resolve("1/" + id + ".png"));
                    put(zip, APP_FOLDER + "/" + quality + "/5/" + id, source.resolve("2/" + id + ".png"));
                    put(zip, APP_FOLDER + "/" + quality + "/6/" + id, source.resolve("3/" + id + ".png"));
                }
                for (int id : content[2]) {
                    put(zip, APP_FOLDER + "/" + quality + "/2/" + id, source.resolve("audio/" + id + ".wav"));
                }
                for (int id : content[3]) {
                    put(zip, APP_FOLDER + "/" + quality + "/7/" + id, source.resolve("filter/" + id + ".png"));
                    put(zip, APP_FOLDER + "/" + quality + "/8/" + id, source.resolve("filter/" + id + ".png"));
                }
                for (int id : content[4]) {
                    put(zip, APP_FOLDER + "/" + quality + "/9/" + id, source.resolve("recipe/" + id + ".png"));
                }
            }
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, Path file) throws IOException {
        byte[] data = Files.readAllBytes(file);
        byte first = data[0];
        data[0] = data[1];
        data[1] = first;
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCompressedSize(data.length);
        entry.setCrc(crc.getValue());
        entry.setTime(ENTRY_TIME);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
