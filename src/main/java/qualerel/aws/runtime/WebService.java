/*
 * Exposes a construct whose state and behaviour live in the jsii runtime, so the Java object holds
 * no fields of its own. The public constructor creates the runtime object of type
 * @qualerel/aws-runtime.WebService. Every method and property access is then forwarded to that
 * object by name through Kernel. Builder gathers settings into a WebServiceProps.Builder and
 * passes the built props to that constructor. The alarm and scaling methods act on an instance
 * that already exists, so they are called after construction.
 */
package qualerel.aws.runtime;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.ecs.patterns.ApplicationLoadBalancedFargateService;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.WebService")
public class WebService extends Construct {
    /**
     * Wraps a reference to an object that already exists in the runtime; no new runtime object is
     * created.
     */
    protected WebService(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses choose how the runtime object is initialised instead of creating it here.
     */
    protected WebService(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public WebService(@NotNull final Construct scope, @NotNull final String id, @NotNull final WebServiceProps props) {
        // JSII mode leaves the runtime object uncreated so the next line can create it with the
        // three arguments. The null checks run first, so a missing argument fails in Java before
        // anything reaches the runtime.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    public void alarms(@Nullable final WebServiceAlarmProps props) {
        Kernel.call(this, "alarms", NativeType.VOID, new Object[] { props });
    }

    /**
     * Sends an empty argument list, so the runtime method receives no argument at all rather than
     * the explicit null the one-argument overload can send.
     */
    public void alarms() {
        Kernel.call(this, "alarms", NativeType.VOID, new Object[] {  });
    }

    public void scaleOnMetric(@NotNull final MetricScalingProps props) {
        Kernel.call(this, "scaleOnMetric", NativeType.VOID, new Object[] { Objects.requireNonNull(props, "props is required") });
    }

    public void scaleOnSchedule(@NotNull final ScheduleScalingProps props) {
        Kernel.call(this, "scaleOnSchedule", NativeType.VOID, new Object[] { Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Reads the property from the runtime on each call; nothing is cached on the Java side.
     */
    public @NotNull ApplicationLoadBalancedFargateService getFargateService() {
        return Kernel.get(this, "fargateService", NativeType.forClass(ApplicationLoadBalancedFargateService.class));
    }

    public void setFargateService(@NotNull final ApplicationLoadBalancedFargateService value) {
        Kernel.set(this, "fargateService", Objects.requireNonNull(value, "fargateService is required"));
    }

    /**
     * Each setter forwards to the wrapped WebServiceProps.Builder. Scope and id are stored
     * unchecked and are only validated when the WebService constructor runs.
     */
    public static final class Builder implements software.amazon.jsii.Builder<WebService> {
        private final Construct scope;
        private final String id;
        private final WebServiceProps.Builder props;

        public static Builder create(final Construct scope, final String id) {
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            this.props = new WebServiceProps.Builder();
        }

        public Builder dockerfile(final String dockerfile) {
            props.dockerfile(dockerfile);
            return this;
        }

        public Builder cpu(final Number cpu) {
            props.cpu(cpu);
            return this;
        }

        public Builder desiredCount(final Number desiredCount) {
            props.desiredCount(desiredCount);
            return this;
        }

        public Builder domain(final String domain) {
            props.domain(domain);
            return this;
        }

        public Builder environment(final Map<String, String> environment) {
            props.environment(environment);
            return this;
        }

        public Builder healthCheckPath(final String healthCheckPath) {
            props.healthCheckPath(healthCheckPath);
            return this;
        }

        public Builder memory(final Number memory) {
            props.memory(memory);
            return this;
        }

        public Builder port(final Number port) {
            props.port(port);
            return this;
        }

        /**
         * props.build() is evaluated first, so an unset dockerfile throws NullPointerException
         * with "dockerfile is required" before the constructor checks scope and id.
         */
        @Override
        public WebService build() {
            return new WebService(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
