/*
 * Prepares Android resources for a plain Java build in one pass through main. Each sorted AAR is
 * unpacked: its class files go into target/classes, and its res tree is fixed by rewrite and
 * dropRepeatedAttrs. Each such res folder is added as one more -S to a single growing aapt
 * command. One aapt run then writes the packaged resources, the app's R.java and a merged R.txt.
 * readSymbols keys that R.txt by type and name, and writeR uses it to give each library package an
 * R class with the merged values.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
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
 * Build helper, run by Maven before compiling: unpacks the AARs that target/aar holds (classes
 * into target/classes, resources into target/aar-res), rewrites the library resources that
 * Debian's aapt 10 rejects, runs aapt over the app's and the libraries' resources, writes the R
 * class of each library package with the merged ids, and writes the config Robolectric reads.
 * Usage: java build/AndroidResources.java <project base dir> <app R package>
 */
public class AndroidResources {
    /**
     * aapt links against this APK through -I, so android: references resolve to its attributes and
     * ids.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        // Cleared so aar-res holds only what the current AARs contain; target/classes is not
        // cleared.
        deleteTree(resRoot);

        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorted so the -S order and the order of the library R classes are the same on each
            // run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        // framework-res 29 has no name for the specialUse service type: aapt gets the manifest without it.
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path aaptManifest = target.resolve("aapt/AndroidManifest.xml");
        Files.createDirectories(aaptManifest.getParent());
        // aapt reads this copy; the untouched manifest still goes to Robolectric below.
        Files.writeString(aaptManifest, Files.readString(manifest).replace(" android:foregroundServiceType=\"specialUse\"", ""));
        // --max-res-version 29 makes aapt skip resource folders qualified above that version, and
        // --auto-add-overlay lets the later -S folders add resources the app's folder lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--max-res-version", "29", "-M", aaptManifest.toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        // Maps each library manifest package to its R.txt path, in AAR order; a package seen again
        // replaces the earlier path.
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // && binds tighter than ||, so this matches classes.jar at the root or any
                    // .jar under libs/.
                    if (path.equals("classes.jar") || path.startsWith("libs/") && path.endsWith(".jar")) {
                        Path jar = Files.createTempFile("aar", ".jar");
                        copy(zip.getInputStream(entry), jar);
                        unpackClasses(jar, classes);
                        Files.delete(jar);
                    } else if (path.startsWith("res/") || path.equals("R.txt") || path.equals("AndroidManifest.xml")) {
                        copy(zip.getInputStream(entry), dir.resolve(path));
                    }
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewrite(res);
                command.add("-S");
                command.add(res.toString());
            }
            Path libraryManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(dir.resolve("R.txt")) && Files.exists(libraryManifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libraryManifest));
                // A library with the app's own package is skipped, since --custom-package already
                // writes that R class.
                if (m.find() && !m.group(1).equals(appPackage)) {
                    libraries.put(m.group(1), dir.resolve("R.txt"));
                }
            }
        }
        Path symbols = aaptManifest.getParent();
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java in package folders; --output-text-symbols puts the merged R.txt
        // beside the aapt manifest, where readSymbols reads it.
        command.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "-F", apk.toString(),
                "-m", "-J", gen.toString(), "--custom-package", appPackage,
                "--output-text-symbols", symbols.toString()));
        if (!Files.isDirectory(base.resolve("src/main/assets"))) {
            int i = command.indexOf("-A");
            command.subList(i, i + 2).clear();
        }
        // A nonzero exit stops the build before any library R class or config is written.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> merged = readSymbols(symbols.resolve("R.txt"));
        for (Map.Entry<String, Path> library : libraries.entrySet()) {
            writeR(library.getKey(), library.getValue(), merged, gen);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Names the original manifest, not the aapt copy.
        Files.writeString(config, "android_merged_manifest=" + manifest
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static void unpackClasses(Path jar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                if (!entry.isDirectory() && entry.getName().endsWith(".class")
                        && !entry.getName().startsWith("META-INF/")) {
                    copy(zip.getInputStream(entry), classes.resolve(entry.getName()));
                }
            }
        }
    }

    /** Rewrites the constructs aapt 10 rejects into forms it reads with the same meaning. */
    static void rewrite(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // A first pass over all XML files collects the macros, so a file can use one defined in
        // another; a repeated name keeps its last text.
        Map<String, String> macros = new LinkedHashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path file : files) {
            Matcher m = macro.matcher(Files.readString(file));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path file : files) {
            String text = Files.readString(file);
            String out = macro.matcher(text).replaceAll("");
            if (!macros.isEmpty()) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(out);
                // With <macro name="m">@string/s</macro>, "@macro/m" becomes "@string/s".
                out = m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            String folder = file.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // For example <dimen name="w">50%</dimen> becomes a fraction item holding 50%; an
                // android: attr loses a format written next to its name; android:lStar becomes a
                // local float attr lStar, which writeR maps back.
                out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
                        .replaceAll("<attr (?:format=\"[^\"]*\" )?(name=\"android:[^\"]+\")(?: format=\"[^\"]*\")?",
                                "<attr $1")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStar\" format=\"float\"/>");
                // Runs after the renames, so a repeat the lStar rename creates is dropped too.
                out = dropRepeatedAttrs(out);
            } else if (folder.startsWith("layout")) {
                // With @+id/ aapt creates an id that no values file declares.
                out = out.replace("\"@id/", "\"@+id/");
            }
            if (!out.equals(text)) {
                Files.writeString(file, out);
            }
        }
    }

    /** Keeps the first of an attr that a styleable names twice. */
    static String dropRepeatedAttrs(String text) {
        Matcher styleable = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        return styleable.replaceAll(r -> {
            Set<String> seen = new HashSet<>();
            // Leading whitespace is part of the match, so a dropped attr leaves no blank line;
            // seen is new for each styleable, so an attr shared by two styleables stays in both.
            Matcher attr = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(\\s*/>|[^/]*?>.*?</attr>)").matcher(r.group());
            // Both texts are quoted because replaceAll reads $ and backslash in a replacement
            // specially.
            return Matcher.quoteReplacement(attr.replaceAll(a -> seen.add(a.group(1))
                    ? Matcher.quoteReplacement(a.group()) : ""));
        });
    }

    /** R.txt lines: "int type name value" or "int[] styleable name { ... }", keyed by type and name. */
    static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file)) {
            // The limit keeps array values whole: "int[] styleable Bar { 0x1, 0x2 }" gives key
            // "styleable Bar" and value "int[] { 0x1, 0x2 }"; shorter lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                symbols.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
            }
        }
        return symbols;
    }

    static void writeR(String pkg, Path libraryText, Map<String, String> merged, Path gen) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        // Names come from the library's R.txt and values from the merged map; a name missing there
        // gets no field.
        for (String key : readSymbols(libraryText).keySet()) {
            // After rewrite the merged symbols hold Bar_lStar where the library's list has
            // Bar_android_lStar.
            String value = merged.get(key.replace("_android_lStar", "_lStar"));
            if (value == null) {
                continue;
            }
            String[] typeAndName = key.split(" ");
            // A limit of two keeps "{ 0x1, 0x2 }" whole, giving public static final int[] Bar = {
            // 0x1, 0x2 };
            String[] javaTypeAndValue = value.split(" ", 2);
            // One nested class per type, in the order each type first appears.
            types.computeIfAbsent(typeAndName[0], t -> new StringBuilder())
                    .append("    public static final ").append(javaTypeAndValue[0]).append(' ')
                    .append(typeAndName[1]).append(" = ").append(javaTypeAndValue[1]).append(";\n");
        }
        StringBuilder source = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> source.append("  public static final class ").append(type)
                .append(" {\n").append(fields).append("  }\n"));
        source.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, source.toString());
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        try (in) {
            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order deletes children before the folder that holds them.
                for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }
}
