import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Unpacks each AAR of a folder into <out>/<name>/ (for its resources and manifest) and expands its
 * classes.jar and libs/*.jar into <classes>, so that a plain jar module carries the AAR classes.
 * Usage: java UnpackAars.java <folder of .aar files> <out> <classes>
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[2]);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = Paths.get(args[1], name);
                unzip(Files.newInputStream(aar), dir, false);
                Path jar = dir.resolve("classes.jar");
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, true);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path lib : jars) unzip(Files.newInputStream(lib), classes, true);
                    }
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (classesOnly && e.getName().matches("META-INF/.*\\.(MF|SF|RSA|DSA)"))) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (classesOnly && Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
