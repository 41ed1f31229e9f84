/*
 * Prepares a Maven build of an Android app as four steps run in order by main, from key=value
 * arguments. The data binding step and BaseDataBinder both write through one SourceWriter, so
 * classes already in the sources folder are never generated. The AAR step first collects every
 * macro across all AARs, then copies each AAR's res folder with copyRewritten and rewriteValues.
 * Those copies, with the stripped app layouts first, become the -S folders of one aapt run. That
 * run uses the API 29 framework together with the small extra framework apk that newerFramework
 * builds. Step 4 only runs if aapt succeeded, because run throws on a nonzero exit.
 */
package sjstudy.build;

import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What Android's Gradle plugin does before compiling, for Maven:
 * 1. the data binding layout step: strips the binding expressions from src/main/res layouts, writes
 *    the layout info files and the abstract binding classes (except those src/main/java holds);
 * 2. copies the resources of every AAR, rewritten where Debian's aapt (v1) cannot read them;
 * 3. runs aapt for the resource apk and the R classes of the app, its modules and each AAR;
 * 4. writes me.dradalin.framework.BuildConfig and Robolectric's test_config.properties.
 * Arguments are key=value pairs, see main.
 */
public class Prepare {
    /**
     * The API 29 framework table: given to aapt with -I and dumped in newerFramework to learn
     * which names it already holds.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument splits at its first '=', so a value may itself contain '='; an argument
        // without '=' makes substring throw, and a repeated key keeps its last value.
        for (String arg : args) a.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        Path sources = Paths.get(a.get("sources"));
        Path res = Paths.get(a.get("res"));
        Path out = Paths.get(a.get("out"));
        Path gen = Paths.get(a.get("gen"));
        String modulePackage = a.get("modulePackage");

        Path dbRes = out.resolve("res");
        Path layoutInfo = out.resolve("layout-info");
        // Both output trees are emptied first, so nothing from an earlier run survives; gen is
        // recreated at once because aapt writes R classes into it with -J.
        deleteTree(out);
        deleteTree(gen);
        Files.createDirectories(gen);

        // 1. data binding layout step
        JavaFileWriter writer = new SourceWriter(gen, sources);
        // The layout processor writes through the same SourceWriter, so layout classes held in the
        // sources folder are skipped here as well.
        LayoutXmlProcessor processor = new LayoutXmlProcessor(modulePackage, writer, f -> f, true);
        // Reads layouts from res and writes the expression-free copies to out/res, which becomes
        // the first aapt resource folder.
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false, res.toFile(), dbRes.toFile()), false, true);
        // The layout info files written here are listed next and become the input of
        // BaseDataBinder.
        processor.writeLayoutInfoFiles(layoutInfo.toFile());
        List<File> infos;
        try (Stream<Path> s = Files.list(layoutInfo)) {
            infos = s.map(Path::toFile).collect(Collectors.toList());
        }
        // LayoutInfoInput below names these three folders as its class-log, log and v1 locations,
        // so they are created beforehand.
        for (String dir : List.of("class-log", "log", "v1")) Files.createDirectories(out.resolve(dir));
        LayoutInfoInput input = new LayoutInfoInput(new LayoutInfoInput.Args(infos, Collections.emptyList(),
                layoutInfo.toFile(), Collections.emptyList(), out.resolve("class-log").toFile(),
                out.resolve("log").toFile(), modulePackage, false, out.resolve("v1").toFile(), true, false, true));
        // The lambda answers modulePackage for every package lookup; generateAll writes through
        // the SourceWriter, which drops any class already in the sources folder.
        new BaseDataBinder(input, (pkg, name) -> modulePackage).generateAll(writer);

        // 2. the AARs' resources
        List<String> resDirs = new ArrayList<>();
        // Listed first so the app's own resources take precedence, since aapt prefers the leftmost
        // -S folder on a name clash.
        resDirs.add(dbRes.toString());
        // A TreeSet keeps the --extra-packages list sorted and free of duplicates when an AAR's
        // package is already named.
        Set<String> packages = new TreeSet<>(List.of(a.get("extraPackages").split(":")));
        Map<String, String> macros = new HashMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(Paths.get(a.get("aars")))) {
            // Sorted so that the -S order and macro overrides come out the same on every run.
            aars = s.sorted().collect(Collectors.toList());
        }
        // A separate pass, so a macro used in one AAR resolves even when another AAR defines it; a
        // name defined twice keeps the value from the later AAR in sorted order.
        for (Path aar : aars) collectMacros(aar.resolve("res"), macros);
        for (Path aar : aars) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute in the manifest counts; adding it makes aapt
                // write an R class for that AAR's package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            // An AAR without res still adds its package, but no resource folder.
            if (!Files.isDirectory(aar.resolve("res"))) continue;
            // Each copy goes to out/aar-res/<aar folder name>/res, which keeps AARs with equal
            // resource paths apart.
            Path copy = out.resolve("aar-res").resolve(aar.getFileName()).resolve("res");
            copyRewritten(aar.resolve("res"), copy, macros);
            resDirs.add(copy.toString());
        }

        // 3. aapt, with the framework of API 29 and the newer framework resources the AARs name
        String extra = newerFramework(Paths.get(a.get("androidAll")), out.resolve("framework-extra"));
        // R classes land in gen next to the binding classes, so both are compiled as one generated
        // source tree.
        Path rDir = gen;
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", a.get("manifest"), "-I", FRAMEWORK_RES, "-I", extra, "-J", rDir.toString(),
                "-F", a.get("apk"), "--extra-packages", String.join(":", packages)));
        // The -A flag is added only when the assets folder exists.
        if (Files.isDirectory(Paths.get(a.get("assets")))) cmd.addAll(List.of("-A", a.get("assets")));
        for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
        // A failing aapt throws here, so BuildConfig and the test config are left unwritten.
        run(cmd);

        // 4. BuildConfig and Robolectric's test config
        Path buildConfig = gen.resolve("me/dradalin/framework/BuildConfig.java");
        Files.createDirectories(buildConfig.getParent());
        // apiHost goes verbatim into a Java string literal, so it must not contain a quote or
        // backslash; DEBUG is always true.
        Files.writeString(buildConfig, "package me.dradalin.framework;\n\n"
                + "/** Written by the build (build/databinding Prepare) from build/app/pom.xml. */\n"
                + "public final class BuildConfig {\n"
                + "  public static final boolean DEBUG = true;\n"
                + "  public static final String API_HOST = \"" + a.get("apiHost") + "\";\n}\n");
        Path testConfig = Paths.get(a.get("testConfig"));
        Files.createDirectories(testConfig.getParent());
        // These keys point Robolectric at the manifest, the resource apk aapt just wrote and the
        // app's package.
        Files.writeString(testConfig, "android_merged_manifest=" + a.get("manifest") + "\n"
                + "android_resource_apk=" + a.get("apk") + "\n"
                + "android_custom_package=" + a.get("appPackage") + "\n");
    }

    /** Writes generated classes below gen, except those the sources already hold. */
    static class SourceWriter extends JavaFileWriter {
        final Path gen, sources;

        SourceWriter(Path gen, Path sources) {
            this.gen = gen;
            this.sources = sources;
        }

        @Override
        public void writeToFile(String canonicalName, String contents) {
            // e.g. a.b.C maps to a/b/C.java, resolved against both roots.
            String path = canonicalName.replace('.', '/') + ".java";
            // A checked-in class wins: the generated contents are dropped without notice.
            if (Files.exists(sources.resolve(path))) return;
            try {
                Path file = gen.resolve(path);
                Files.createDirectories(file.getParent());
                Files.writeString(file, contents);
            } catch (IOException e) {
                // writeToFile cannot throw a checked exception, so an IOException is rethrown
                // unchecked and ends the build.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void deleteFile(String canonicalName) {
        }
    }

    /**
     * Matches a macro definition whose value has no nested tags: group 1 is the name, group 2 the
     * text up to the next '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * A missing res folder adds nothing; otherwise every .xml file below it is scanned.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                // Values are trimmed, and a later definition of the same name replaces the earlier
                // one.
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies an AAR's res folder with the rewrites aapt v1 needs. */
    static void copyRewritten(Path from, Path to, Map<String, String> macros) throws Exception {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // The relative path is kept, so e.g. values-v21/values.xml ends up at the same
                // place under the copy.
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // The immediate parent folder name, e.g. layout-land or values-night; the prefix
                // checks below use it.
                String folder = f.getParent().getFileName().toString();
                if (!f.toString().endsWith(".xml")) {
                    // Non-XML files are copied byte for byte; the target cannot exist yet, because
                    // out was emptied at the start of main.
                    Files.copy(f, dest);
                    continue;
                }
                String text = Files.readString(f);
                // Definitions are removed from the copy; their values are already in the macros
                // map.
                text = MACRO.matcher(text).replaceAll("");
                // Up to five passes, so a macro whose value names another macro resolves through
                // five levels, e.g. @macro/a → @macro/b → @string/x takes two; names not in the
                // map become @null.
                for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(sb);
                    text = sb.toString();
                }
                // Turns references to ids into declarations, so an id used in a layout but not
                // declared anywhere is still created.
                if (folder.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
                if (folder.startsWith("values")) text = rewriteValues(text);
                Files.writeString(dest, text);
            }
        }
    }

    static String rewriteValues(String text) throws Exception {
        // Both forms of a bare id element, self-closing and empty, become an item of type id.
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A percentage dimen, e.g. 50%, is rewritten as a dimen item in fraction format with the
        // same value.
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Without attrs or styleables the regex result is returned as is, so most files keep their
        // formatting; past this point the DOM is serialized again.
        if (!text.contains("<declare-styleable") && !text.contains("<attr")) return text;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(text)));
        NodeList attrs = doc.getElementsByTagName("attr");
        for (int i = 0; i < attrs.getLength(); i++) {
            Element attr = (Element) attrs.item(i);
            // An android: attr inside a styleable refers to a framework attribute, so its format
            // is removed.
            if (attr.getAttribute("name").startsWith("android:")) attr.removeAttribute("format");
        }
        NodeList styleables = doc.getElementsByTagName("declare-styleable");
        for (int i = 0; i < styleables.getLength(); i++) {
            Set<String> seen = new HashSet<>();
            List<Node> drop = new ArrayList<>();
            // Within one styleable, the first attr of a name stays and later ones are collected;
            // they are removed only after the walk, so unlinking them cannot cut the sibling chain
            // being followed.
            for (Node n = styleables.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ((Element) n).getTagName().equals("attr")
                        && !seen.add(((Element) n).getAttribute("name"))) drop.add(n);
            }
            for (Node n : drop) n.getParentNode().removeChild(n);
        }
        StringWriter sw = new StringWriter();
        // Serializes the edited DOM back to text with UTF-8 named as the encoding.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(sw));
        return sw.toString();
    }

    /**
     * The R inner classes probed in android-all; a missing one is skipped, and only six of these
     * types are written into the extra package.
     */
    static final String[] TYPES = {"attr", "id", "style", "string", "dimen", "color", "array", "drawable",
            "layout", "anim", "animator", "interpolator", "mipmap", "integer", "transition", "raw", "bool", "fraction"};

    /**
     * Builds a small "android" package with the public resources of android-all that the API 29
     * framework-res.apk lacks, under their real ids, so that aapt accepts AAR resources naming them.
     */
    static String newerFramework(Path androidAll, Path dir) throws Exception {
        Set<String> known = new HashSet<>();
        // The dump lists each framework resource as type/name; these names are excluded from the
        // extra package. The dump's exit code is not checked.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_RES).redirectErrorStream(true).start();
        // Captures the type and the name up to the colon that follows it.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+?):");
        try (var r = new java.io.BufferedReader(new java.io.InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        dump.waitFor();
        StringBuilder publics = new StringBuilder(), values = new StringBuilder();
        // A null parent loader makes android.R come from the android-all jar alone;
        // initialize=false reads the constant fields without running the class's static code.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : TYPES) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + type, false, loader);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // Resources still staged for a later release carry another type byte: they are left out.
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (Field f : c.getDeclaredFields()) {
                    // Bits 16 to 23 of a resource id are its type byte; this counts how many int
                    // fields of the class use each type byte.
                    if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                if (typeBytes.isEmpty()) continue;
                // The most common type byte is taken as the released one; fields with any other
                // type byte are left out below.
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    if (((f.getInt(null) >> 16) & 0xff) != typeByte) continue;
                    String name = f.getName();
                    // R fields spell style dots as underscores, e.g. Theme_Material for
                    // Theme.Material; both spellings are checked against the dump.
                    if (type.equals("style")) name = name.replace('_', '.');
                    int id = f.getInt(null);
                    if (known.contains(type + "/" + name) || known.contains(type + "/" + f.getName())) continue;
                    // Only attr, color, dimen, style, string and id are emitted; the remaining
                    // types in TYPES are skipped here.
                    if (!type.equals("attr") && !type.equals("color") && !type.equals("dimen")
                            && !type.equals("style") && !type.equals("string") && !type.equals("id")) continue;
                    // A public entry per resource pins its real id, so AAR references compile
                    // against the same ids android-all uses.
                    publics.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    // Values are placeholders: black for colors, 0dp for dimens, an empty style,
                    // and a string equal to its own name; the default branch only ever sees ids.
                    switch (type) {
                        case "attr": values.append("  <attr name=\"").append(name).append("\"/>\n"); break;
                        case "color": values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                        case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
                        case "string": values.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n"); break;
                        default: values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                    }
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + publics + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        String apk = dir.resolve("framework-extra.apk").toString();
        // With -x, aapt gives the package non-application resource ids, matching the framework ids
        // pinned in public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk));
        return apk;
    }

    /** Runs aapt; its warnings about the two framework tables it is given are left out. */
    static void run(List<String> cmd) throws Exception {
        // stderr is merged so all of aapt's output is read through one stream, and it runs until
        // that stream ends.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (var r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // Lines starting with these two prefixes are dropped; everything else aapt prints
                // is echoed.
                if (!line.startsWith("ResourceType W") && !line.startsWith("warning: Package not found")) System.out.println(line);
            }
        }
        // Waits for exit; a nonzero status throws, naming only the first two words, e.g. failed:
        // aapt package.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, e.g. a/b/c before a/b, so every
            // directory is empty when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Collections.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
