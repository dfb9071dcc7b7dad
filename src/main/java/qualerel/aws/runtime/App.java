/*
 * Exposes a CDK App whose every operation is forwarded to a JavaScript object held by the jsii
 * kernel. The public constructor creates that object; the protected ones serve subclasses or wrap
 * an existing kernel reference. Methods pass their arguments through Kernel.call, and properties
 * such as the network, staging and production stacks, the pipeline and the configuration are read
 * or written with Kernel.get and Kernel.set on each access.
 */
package qualerel.aws.runtime;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.Stack;
import software.amazon.awscdk.Stage;
import software.amazon.awscdk.StageSynthesisOptions;
import software.amazon.awscdk.cxapi.CloudAssembly;
import software.amazon.awscdk.pipelines.CodePipeline;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Customized CDK App that includes a reference to configuration.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.App")
public class App extends software.amazon.awscdk.App {
    /**
     * Lets subclasses choose the initialisation mode; no kernel object is created here.
     */
    protected App(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Wraps an object the kernel already holds, such as one returned from a call.
     */
    protected App(final JsiiObjectRef objRef) {
        super(objRef);
    }

    public App() {
        super(JsiiObject.InitializationMode.JSII);
        // Must follow the super call, because the engine registers this fully constructed Java
        // instance as the kernel object's peer.
        JsiiEngine.getInstance().createNewObject(this);
    }

    public @NotNull
    Stack getStack(@NotNull java.lang.String name) {
        // The name is checked in Java, so a null fails with NullPointerException before any kernel
        // call is made.
        return Kernel.call(this, "getStack", NativeType.forClass(Stack.class), new Object[]{Objects.requireNonNull(name, "name is required")});
    }

    public @NotNull
    Stage getStage(@NotNull java.lang.String name) {
        return Kernel.call(this, "getStage", NativeType.forClass(Stage.class), new Object[]{Objects.requireNonNull(name, "name is required")});
    }

    public @NotNull
    Stack stack(@NotNull java.lang.String name) {
        return Kernel.call(this, "stack", NativeType.forClass(Stack.class), new Object[]{Objects.requireNonNull(name, "name is required")});
    }

    public @NotNull
    Stage stage(@NotNull java.lang.String name, @Nullable Stage stage) {
        // The optional stage is sent as a second argument even when null, whereas the one-argument
        // overload sends only the name.
        return Kernel.call(this, "stage", NativeType.forClass(Stage.class), new Object[]{Objects.requireNonNull(name, "name is required"), stage});
    }

    public @NotNull
    Stage stage(@NotNull java.lang.String name) {
        return Kernel.call(this, "stage", NativeType.forClass(Stage.class), new Object[]{Objects.requireNonNull(name, "name is required")});
    }

    public @NotNull
    CloudAssembly synth(@Nullable StageSynthesisOptions options) {
        // A null options value is forwarded to the kernel as an explicit argument; synth() sends
        // no argument at all.
        return Kernel.call(this, "synth", NativeType.forClass(CloudAssembly.class), new Object[]{options});
    }

    public @NotNull
    CloudAssembly synth() {
        return Kernel.call(this, "synth", NativeType.forClass(CloudAssembly.class));
    }

    public static @NotNull
    App getInstance() {
        // Reads the static "instance" property of the kernel-side class rather than any Java
        // field.
        return JsiiObject.jsiiStaticGet(App.class, "instance", NativeType.forClass(App.class));
    }

    public @NotNull
    Stack getNetwork() {
        // Nothing is cached: each getter asks the kernel again, so it reflects the kernel object's
        // current value.
        return Kernel.get(this, "network", NativeType.forClass(Stack.class));
    }

    public @NotNull
    CodePipeline getPipeline() {
        return Kernel.get(this, "pipeline", NativeType.forClass(CodePipeline.class));
    }

    public @NotNull
    Stack getProduction() {
        return Kernel.get(this, "production", NativeType.forClass(Stack.class));
    }

    public @NotNull
    Stack getStaging() {
        return Kernel.get(this, "staging", NativeType.forClass(Stack.class));
    }

    public @NotNull
    Configuration getConfiguration() {
        return Kernel.get(this, "configuration", NativeType.forClass(Configuration.class));
    }

    public void setConfiguration(@NotNull Configuration value) {
        // Null is rejected in Java before the kernel property is written.
        Kernel.set(this, "configuration", Objects.requireNonNull(value, "configuration is required"));
    }


}
