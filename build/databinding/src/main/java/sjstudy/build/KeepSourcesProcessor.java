/*
 * Wraps the data binding annotation processor and forwards every Processor call to one delegate
 * instance. The only change is in init, where the delegate gets a ProcessingEnvironment whose
 * Filer checks each generated source name against the sources folder. A name with no file there is
 * created through the compiler's own Filer as usual. A name with a file there is written only to
 * the matching path under the side folder, so the compiler compiles the checked-in class and not
 * the generated one. Class files and resources pass through unchanged.
 */
package sjstudy.build;

import android.databinding.annotationprocessor.ProcessDataBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Completion;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.FileObject;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

/**
 * Runs the data binding annotation processor, except that a class the sources already hold
 * (option sjstudy.sources) is written to the side folder (option sjstudy.dropped) instead of the
 * generated sources, so that the checked-in class is the one compiled.
 */
public class KeepSourcesProcessor implements Processor {
    /**
     * Single delegate for all calls; init must run before process, since only init gives it the
     * redirecting Filer.
     */
    private final Processor delegate = new ProcessDataBinding();

    @Override
    public Set<String> getSupportedOptions() {
        // Adds the two keys to the delegate's own options, so the compiler reports the whole set
        // as recognized by this processor.
        Set<String> options = new java.util.HashSet<>(delegate.getSupportedOptions());
        options.add("sjstudy.sources");
        options.add("sjstudy.dropped");
        return options;
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return delegate.getSupportedAnnotationTypes();
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Reports the running compiler's newest source version instead of asking the delegate.
        return SourceVersion.latestSupported();
    }

    @Override
    public void init(ProcessingEnvironment env) {
        // Both options are read once here and captured by the Filer below for every later
        // createSourceFile call.
        Path sources = Paths.get(env.getOptions().get("sjstudy.sources"));
        Path dropped = Paths.get(env.getOptions().get("sjstudy.dropped"));
        Filer filer = env.getFiler();
        Filer keeping = new Filer() {
            @Override
            public JavaFileObject createSourceFile(CharSequence name, Element... elements) throws IOException {
                // Maps a qualified name to a relative source path, e.g. a.b.C becomes a/b/C.java,
                // the layout the sources folder uses.
                String path = name.toString().replace('.', '/') + ".java";
                // No checked-in file means the class is generated normally and compiled with the
                // rest.
                if (!Files.exists(sources.resolve(path))) return filer.createSourceFile(name, elements);
                Path side = dropped.resolve(path);
                // The side folder may not have the package's directories yet, and
                // Files.newOutputStream fails without them.
                Files.createDirectories(side.getParent());
                // This file object is not created through the compiler's Filer, so its contents
                // are written to disk but not added to compilation; only the two open methods are
                // needed for the delegate to write.
                return new SimpleJavaFileObject(side.toUri(), JavaFileObject.Kind.SOURCE) {
                    @Override
                    public OutputStream openOutputStream() throws IOException {
                        return Files.newOutputStream(side);
                    }

                    @Override
                    public Writer openWriter() throws IOException {
                        return Files.newBufferedWriter(side);
                    }
                };
            }

            @Override
            public JavaFileObject createClassFile(CharSequence name, Element... elements) throws IOException {
                // Only source files are redirected; class files, resources and lookups go straight
                // to the compiler's Filer.
                return filer.createClassFile(name, elements);
            }

            @Override
            public FileObject createResource(JavaFileManager.Location location, CharSequence pkg, CharSequence relativeName, Element... elements) throws IOException {
                return filer.createResource(location, pkg, relativeName, elements);
            }

            @Override
            public FileObject getResource(JavaFileManager.Location location, CharSequence pkg, CharSequence relativeName) throws IOException {
                return filer.getResource(location, pkg, relativeName);
            }
        };
        // Every environment call is forwarded to the real environment except getFiler, which hands
        // out the redirecting Filer.
        delegate.init(new ProcessingEnvironment() {
            public Map<String, String> getOptions() { return env.getOptions(); }
            public Messager getMessager() { return env.getMessager(); }
            public Filer getFiler() { return keeping; }
            public Elements getElementUtils() { return env.getElementUtils(); }
            public Types getTypeUtils() { return env.getTypeUtils(); }
            public SourceVersion getSourceVersion() { return env.getSourceVersion(); }
            public Locale getLocale() { return env.getLocale(); }
        });
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // The delegate's result passes straight through, so whether the annotations are claimed is
        // decided by the data binding processor.
        return delegate.process(annotations, roundEnv);
    }

    @Override
    public Iterable<? extends Completion> getCompletions(Element element, AnnotationMirror annotation, ExecutableElement member, String userText) {
        return delegate.getCompletions(element, annotation, member, userText);
    }
}
