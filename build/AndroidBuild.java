/*
 * Runs once per Maven build and does the Android work only when its inputs have changed. main
 * fingerprints the sorted AAR list and the input trees. When the stored stamp matches and the
 * outputs exist, main rewrites just the Robolectric config and stops. Otherwise it rebuilds from
 * scratch. Each AAR, jetified if its classes still reference android/support/, is unpacked into a
 * work dir, its jars are poured into target/classes and its res is compiled. One aapt2 link then
 * merges everything, and the generated app R is opened for per-library R subclasses. The stamp is
 * written last, so a run that throws part-way never records the new fingerprint.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The Android part of the Maven build (generate-sources), run as a source file by exec-maven-plugin:
 * jetifies the android.support-based AARs, puts every AAR's classes into target/classes, links the app's
 * and the libraries' resources with Debian's aapt2 into target/resources.ap_, writes R (final ids) for the
 * app and for each library package, and writes Robolectric's test_config.properties.
 * Arguments: the project dir, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * Used as aapt2's --custom-package, as the location of the generated R, as the superclass
     * package of every library R, and to keep a library declaring this same package out of
     * libPackages.
     */
    static final String APP_PACKAGE = "com.vellavel.fresh";

    public static void main(String[] args) throws Exception {
        // Made absolute so that the paths handed to aapt2 and written into the test config do not
        // depend on the working directory.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path framework = Path.of(args[1]);
        Path target = base.resolve("target");
        Path res = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");
        Path stableIds = base.resolve("src/main/stable-ids.txt");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");

        List<Path> aars = new ArrayList<>();
        // aars.txt holds one line of AAR paths joined by File.pathSeparator. trim drops the
        // trailing newline, and blank pieces are skipped, so an empty file yields no AARs.
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Path.of(p));
        }
        // Sorting makes both the fingerprint and the later -R order independent of the order in
        // aars.txt.
        Collections.sort(aars);

        // The build dir is among the inputs, so editing the build files also forces a rebuild.
        String stamp = fingerprint(aars, List.of(res, manifest, assets, stableIds, base.resolve("build")));
        Path stampFile = target.resolve("android-build.stamp");
        // All of stamp, APK and R dir must exist for the skip. The test config is rewritten even
        // then, because test-classes is not part of this check.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.isDirectory(gen)) {
            writeTestConfig(target, manifest, apk);
            return;
        }

        Path work = target.resolve("android-build");
        // The work and R dirs are wiped so that unpacked AARs or R classes of libraries no longer
        // listed do not linger. target/classes is only added to, never cleared.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        // Created on the first AAR that needs it and reused for the rest.
        Processor jetifier = null;
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libPackages = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path aarToUse = aar;
            if (needsJetifier(aar)) {
                if (jetifier == null) {
                    jetifier = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null);
                }
                aarToUse = work.resolve(name + "-jetified.aar");
                // Writes a rewritten copy to aarToUse and leaves the original AAR untouched; that
                // copy is what gets unpacked.
                jetifier.transform2(Set.of(new FileMapping(aar.toFile(), aarToUse.toFile())), true, false);
            }
            Path dir = work.resolve(name);
            unzip(aarToUse, dir);
            Path jar = dir.resolve("classes.jar");
            // Every AAR's classes land in the one shared classes dir, so a same-named class from a
            // later AAR in sorted order replaces an earlier one.
            if (Files.exists(jar)) unzip(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(f -> f.toString().endsWith(".jar")).toList()) unzip(l, classes);
                }
            }
            Path libManifest = dir.resolve("AndroidManifest.xml");
            String pkg = Files.exists(libManifest) ? packageOf(Files.readString(libManifest)) : null;
            // Only the package names are used later. A manifest with no package attribute, or with
            // the app's own package, gets no R of its own.
            if (pkg != null && !pkg.equals(APP_PACKAGE)) libPackages.put(pkg, dir);
            // A res tree holding no regular files at any depth is not compiled and adds no -R.
            if (Files.isDirectory(dir.resolve("res")) && !isEmpty(dir.resolve("res"))) {
                Path flat = work.resolve(name + "-res.zip");
                // Compiles the library's res into one archive of compiled resources, which the
                // link step reads through -R.
                run(List.of("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString()));
                libRes.add(flat);
            }
        }

        // Links against the framework APK, writes R.java under gen in APP_PACKAGE, and lets
        // overlays add resources that no earlier -R defined.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
                "-I", framework.toString(), "--manifest", manifest.toString(),
                "--java", gen.toString(), "--custom-package", APP_PACKAGE, "--auto-add-overlay"));
        // Stable ids are optional and passed only when the file exists.
        if (Files.exists(stableIds)) {
            link.add("--stable-ids");
            link.add(stableIds.toString());
        }
        // with -R the last one wins: libraries in reverse order, the app last
        for (int i = libRes.size() - 1; i >= 0; i--) {
            // Example: sorted libraries a and b give libRes [a, b], added as -R b -R a, so a's
            // values override b's and the app's res, added after, overrides both.
            link.add("-R");
            link.add(libRes.get(i).toString());
        }
        // The app's res is compiled only when it holds files, and it is added after every library
        // so it wins.
        if (Files.isDirectory(res) && !isEmpty(res)) {
            Path appFlat = work.resolve("app-res.zip");
            run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", appFlat.toString()));
            link.add("-R");
            link.add(appFlat.toString());
        }
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        // A non-zero exit throws here, so neither the test config nor the stamp is written.
        run(link);

        // the app's R: inner classes made open so that each library's R can extend them
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final from the inner classes is what allows the generated library R classes
        // below to extend them.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // Collects each inner class name of R in file order. The outer class is declared final, so
        // it does not match.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        // A library whose package also holds .java sources in src/main/java gets no generated R.
        Set<String> ownSources = sourcePackages(base.resolve("src/main/java"));
        for (String pkg : libPackages.keySet()) {
            if (ownSources.contains(pkg)) continue;
            // Example: package p with types [id, layout] yields p.R with id extending
            // com.vellavel.fresh.R.id and layout extending com.vellavel.fresh.R.layout. p.R.id.x
            // then reaches the app's static field, whose value is the final linked id.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends ").append(APP_PACKAGE)
                        .append(".R.").append(t).append(" {\n    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }

        writeTestConfig(target, manifest, apk);
        // Written last, only after every step above has succeeded.
        Files.writeString(stampFile, stamp);
    }

    /** Robolectric 4.18 reads only these three keys from the test class path. */
    static void writeTestConfig(Path target, Path manifest, Path apk) throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // manifest and apk are absolute because base was made absolute. custom_package tells which
        // package's R holds the ids.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Paths containing /androidx/ or /com/google/android/material/ are treated as already
     * migrated. Otherwise classes.jar is copied out and each .class is scanned for the bytes of
     * android/support/, returning true on the first hit. An AAR without classes.jar returns false.
     */
    static boolean needsJetifier(Path aar) throws IOException {
        String path = aar.toString();
        if (path.contains("/androidx/") || path.contains("/com/google/android/material/")) return false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry entry = zip.getEntry("classes.jar");
            if (entry == null) return false;
            // ZipFile needs a real file, so the nested jar is copied to a temp file, which the
            // finally deletes even after an early return.
            Path tmp = Files.createTempFile("classes", ".jar");
            try {
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, tmp, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
                try (ZipFile jar = new ZipFile(tmp.toFile())) {
                    for (ZipEntry e : Collections.list(jar.entries())) {
                        if (!e.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(e)) {
                            if (contains(in.readAllBytes(), needle)) return true;
                        }
                    }
                    return false;
                }
            } finally {
                Files.deleteIfExists(tmp);
            }
        }
    }

    static boolean contains(byte[] data, byte[] needle) {
        // Plain byte search, and the bound keeps i + j inside data. Example: 17 bytes of data and
        // a 16-byte needle try only offsets 0 and 1. An empty needle matches at once.
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    static String packageOf(String manifest) {
        // Returns the first package="…" anywhere in the text, allowing spaces around '=', or null
        // when there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static Set<String> sourcePackages(Path src) throws IOException {
        // Maps each .java file's parent dir, relative to src, to a dotted name, e.g.
        // src/a/b/C.java becomes "a.b". Files.walk throws when src does not exist.
        try (Stream<Path> s = Files.walk(src)) {
            return Set.copyOf(s.filter(p -> p.toString().endsWith(".java"))
                    .map(p -> src.relativize(p.getParent()).toString().replace('/', '.')).toList());
        }
    }

    static void unzip(Path zipFile, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // Entries whose normalized path leaves dest, such as ../x, are skipped.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else if (!e.getName().startsWith("META-INF/") || e.getName().startsWith("META-INF/services/")) {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // inheritIO shows the tool's output in the Maven log. A non-zero exit throws with the full
        // command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True when no regular file exists at any depth; directories alone count as empty.
            return s.noneMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before parents, e.g. work/a/f, then work/a, then work,
            // so each directory is empty when deleted.
            for (Path p : s.sorted(Collections.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /** What the outputs depend on: the AAR list and every input file's path, size and time. */
    static String fingerprint(List<Path> aars, List<Path> inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path a : aars) md.update(a.toString().getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            // Missing inputs are skipped, so an optional file that is absent adds nothing.
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Files are sorted so the digest is stable. Each adds a line such as
                // path:1234:<mtime in ms>, so a touch without a content change still forces a
                // rebuild.
                for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis())
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // SHA-256 gives 32 bytes, i.e. a 64-character hex string stored in the stamp file.
        return HexFormat.of().formatHex(md.digest());
    }
}
