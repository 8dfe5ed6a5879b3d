// Build step run by the pom (exec-maven-plugin, generate-sources): unpacks the AARs that Maven
// copied into target/aars and target/test-aars, makes R and the binary resources with Debian's
// aapt, writes each library's R from its R.txt, and lays the sources (src/main/java and stubs/) into
// target/generated-sources/app.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step with one entry point, main, which runs its stages in a fixed order: unpack AARs, run
 * aapt, write library R classes, write the test config, then copy sources.
 */
public class Prepare {
    /**
     * Set at the start of main; every path below is resolved from these two.
     */
    static Path base, target;

    /**
     * Needs the project directory as args[0]. Any failing step throws, which stops the build.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resDirs = target.resolve("aar-res");
        Map<String, Path> libRTxt = new TreeMap<>();
        Path stamp = target.resolve("aars.stamp");
        // Unpacking happens only while the stamp is absent. Later runs reuse the classes and
        // aar-res trees on disk but still reread each AAR, so libRTxt is rebuilt every run.
        boolean fresh = !Files.exists(stamp);
        List<Path> resList = new ArrayList<>();
        for (String kind : new String[] {"aars", "test-aars"}) {
            Path dir = target.resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
                // Sorted so the overwrite order is the same each run: a class file found in two
                // AARs comes from the later-sorted one.
                for (Path aar : sorted(ds)) {
                    boolean test = kind.equals("test-aars");
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path res = resDirs.resolve(name);
                    try (ZipFile zip = new ZipFile(aar.toFile())) {
                        if (fresh) {
                            for (ZipEntry e : Collections.list(zip.entries())) {
                                String n = e.getName();
                                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                                    unjar(zip.getInputStream(e), test ? testClasses : classes);
                                else if (!test && n.startsWith("res/") && !e.isDirectory())
                                    writeRes(zip.getInputStream(e), res.resolve(n));
                            }
                        }
                        // Test AARs give classes only: no resources reach aapt and no R class is
                        // written.
                        if (test) continue;
                        if (Files.isDirectory(res.resolve("res"))) resList.add(res.resolve("res"));
                        ZipEntry rtxt = zip.getEntry("R.txt"), manifest = zip.getEntry("AndroidManifest.xml");
                        // A library gets an R class only with both R.txt and a manifest carrying a
                        // package attribute. Its R.txt is copied out so it can still be read after
                        // the zip closes.
                        if (rtxt != null && manifest != null) {
                            String m = new String(zip.getInputStream(manifest).readAllBytes(), "UTF-8");
                            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                            if (pm.find()) {
                                Path out = resDirs.resolve(name + ".R.txt");
                                Files.createDirectories(out.getParent());
                                Files.write(out, zip.getInputStream(rtxt).readAllBytes());
                                // TreeMap keyed by package: R classes are written in package
                                // order, and two AARs naming one package keep only the
                                // later-sorted one.
                                libRTxt.put(pm.group(1), out);
                            }
                        }
                    }
                }
            }
        }
        Files.createDirectories(target);
        // Written only after every AAR is unpacked, so a run that throws midway leaves no stamp
        // and the next run unpacks again.
        if (fresh) Files.writeString(stamp, "unpacked\n");

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so R files of libraries that have since gone do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt builds resources.ap_ from the app's and the libraries' resources, writes the app's
        // R.java under gen, and writes the final symbol table to target/R.txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resList) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Maps "resType name" to the whole line. For example, "int string title 0x7f0c0001" gives
        // the key "string title". Split limit 4 keeps an int[] value such as "{ 0x7f010001,
        // 0x7f010002 }" whole despite its spaces.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        String appPackage = "com.melrelin.app";
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
            // aapt's -J output already holds the app package's R, and writing here would replace
            // it.
            if (lib.getKey().equals(appPackage)) continue;
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            Map<String, StringBuilder> types = new TreeMap<>();
            // Each library keeps only its own symbol names but takes their final types and values
            // from the merged table; names missing there are dropped.
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String m = merged.get(f[1] + " " + f[2]);
                if (m == null) continue;
                String[] mf = m.split(" ", 4);
                // An int[] value becomes an array creation: "{ 1, 2 }" turns into "new int[]{ 1, 2
                // }". Plain int values are used as they are.
                String value = mf[0].equals("int[]") ? "new int[]" + mf[3] : mf[3];
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ")
                        .append(mf[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            sb.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }

        // Written after aapt has run, so resources.ap_ exists. It points test code at that file,
        // the source manifest and the app package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + appPackage + "\n");

        Path app = target.resolve("generated-sources/app");
        // Rebuilt each run, so deleted sources do not survive; Files.copy would also fail on
        // leftover files.
        deleteTree(app);
        Files.createDirectories(app);
        for (String root : new String[] {"src/main/java", "stubs"}) {
            Path from = base.resolve(root);
            if (!Files.isDirectory(from)) continue;
            try (var files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String rel = from.relativize(f).toString();
                    if (!(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                    // Each root gets its own subdirectory, src_main_java or stubs, so files from
                    // the two trees cannot collide.
                    Path to = app.resolve(root.replace('/', '_')).resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to);
                }
            }
        }
    }

    static List<Path> sorted(DirectoryStream<Path> ds) {
        List<Path> l = new ArrayList<>();
        ds.forEach(l::add);
        Collections.sort(l);
        return l;
    }

    /**
     * Writes every file entry under out, replacing existing files. The exception is
     * META-INF/services files, which are appended, so registrations from several jars add up.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            Path to = out.resolve(e.getName()).normalize();
            Files.createDirectories(to.getParent());
            byte[] data = zin.readAllBytes();
            if (e.getName().startsWith("META-INF/services/") && Files.exists(to))
                Files.write(to, data, StandardOpenOption.APPEND);
            else
                Files.write(to, data);
        }
    }

    // aapt 10 reads neither <id name=../> nor the API 31 attr android:lStar.
    static void writeRes(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        byte[] data = in.readAllBytes();
        // Only XML in values* directories is rewritten; other files are copied byte for byte.
        if (to.toString().endsWith(".xml") && to.getParent().getFileName().toString().startsWith("values")) {
            String s = new String(data, "UTF-8");
            // For example, <id name="x"/> becomes <item type="id" name="x"/>. The next line drops
            // each whole line declaring the lStar attr, together with its line break.
            s = s.replaceAll("<id name=", "<item type=\"id\" name=");
            s = s.replaceAll("(?m)^.*<attr name=\"android:lStar\"/>.*\\R", "");
            data = s.getBytes("UTF-8");
        }
        Files.write(to, data);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse path order visits children before their parent, so each directory is empty
            // when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
