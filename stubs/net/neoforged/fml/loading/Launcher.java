// Stand-in for NeoForge starting the client.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import dev.quarono.uwuify.Uwuify;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public final class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

    private static final ClassLoader PARENT = Launcher.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        // Only unindented config="..." lines are taken, with the quotes cut off by position;
        // NeoForge parses the TOML file and reads config keys from its [[mixins]] tables.
        new String(getBytes("META-INF/neoforge.mods.toml")).lines().filter(line -> line.startsWith("config="))
                .forEach(line -> Mixins.addConfiguration(line.substring(8, line.length() - 1)));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        var transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        new Uwuify();
        var game = new ClassLoader(PARENT) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Classes outside net.minecraft., including the mod's own, load untransformed from
                // the parent; NeoForge's loader can apply mixins to mod classes too.
                if (!name.startsWith("net.minecraft.") || findLoadedClass(name) != null) {
                    return super.loadClass(name, resolve);
                }
                var bytes = transformer.transformClassBytes(name, name, getBytes(name.replace('.', '/') + ".class"));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override public String getName() { return "Launcher"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    @Override public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name, transform, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean transform, int flags) {
        var node = new ClassNode();
        new ClassReader(getBytes(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    private static byte[] getBytes(String resource) {
        try (var in = PARENT.getResourceAsStream(resource)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }

}
