package qualerel.aws.runtime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * Build a service.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.WebServer")
public class WebServer extends software.amazon.awscdk.core.Construct {
    /**
     * Used when the jsii runtime hands back an object that already exists on its side; this only
     * wraps the reference and creates nothing new.
     */
    protected WebServer(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses defer creation so that they can make their own createNewObject call with
     * their own arguments.
     */
    protected WebServer(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public WebServer(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final java.lang.String id, @NotNull final WebServerProps props) {
        // JSII mode skips creating a remote object in the superclass, so the next line is the only
        // place this construct comes into being.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // All three arguments are checked before the jsii call, so a null fails here with a
        // NullPointerException naming the argument.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Add alarms.
     * 
     * @param props of the alarm.
     */
    public void addAlarms(@Nullable final WebServerAlarmProps props) {
        // A null props is passed through as-is, which leaves the choice of default alarms to the
        // jsii side.
        software.amazon.jsii.Kernel.call(this, "addAlarms", software.amazon.jsii.NativeType.VOID, new Object[] { props });
    }

    /**
     * Add alarms.
     */
    public void addAlarms() {
        // Sends no arguments at all, as opposed to an explicit null, and lets the jsii side fill
        // in its defaults.
        software.amazon.jsii.Kernel.call(this, "addAlarms", software.amazon.jsii.NativeType.VOID);
    }

    /**
     * Scale on metric.
     */
    public void scaleOnMetric(@NotNull final MetricScalingProps props) {
        // Unlike addAlarms, scaling needs props, so a null is rejected here.
        software.amazon.jsii.Kernel.call(this, "scaleOnMetric", software.amazon.jsii.NativeType.VOID, new Object[] { java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Scale on schedule.
     */
    public void scaleOnSchedule(@NotNull final ScheduleScalingProps props) {
        software.amazon.jsii.Kernel.call(this, "scaleOnSchedule", software.amazon.jsii.NativeType.VOID, new Object[] { java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public software.amazon.awscdk.services.ecs.patterns.ApplicationLoadBalancedFargateService getFargateService() {
        // Every read goes through the jsii kernel, so the value is never cached on the Java side.
        return software.amazon.jsii.Kernel.get(this, "fargateService", software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.services.ecs.patterns.ApplicationLoadBalancedFargateService.class));
    }

    public void setFargateService(@NotNull final software.amazon.awscdk.services.ecs.patterns.ApplicationLoadBalancedFargateService value) {
        // Rejects null because the property is declared non-optional.
        software.amazon.jsii.Kernel.set(this, "fargateService", java.util.Objects.requireNonNull(value, "fargateService is required"));
    }

    /**
     * Collects scope, id and every WebServerProps field so a WebServer can be built in one fluent
     * chain.
     */
    public static final class Builder implements software.amazon.jsii.Builder<WebServer> {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final WebServerProps.Builder props;

        public static Builder create(software.amazon.awscdk.core.Construct scope, String id) {
            return new Builder(scope, id);
        }

        /**
         * Scope and id are not null-checked here; a null only fails later, in the WebServer
         * constructor that build calls.
         */
        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new WebServerProps.Builder();
        }

        public Builder dockerfile(String dockerfile) {
            this.props.dockerfile(dockerfile);
            return this;
        }

        /**
         * (optional) a certificate to attach to the elb.
         */
        public Builder certificate(software.amazon.awscdk.services.certificatemanager.ICertificate certificate) {
            this.props.certificate(certificate);
            return this;
        }

        /**
         * (optional) Which cluster to deploy in.
         */
        public Builder cluster(software.amazon.awscdk.services.ecs.Cluster cluster) {
            this.props.cluster(cluster);
            return this;
        }

        /**
         * (optional) How much CPU to devote to each instance - 256 ~ 0.25 vCPU.
         */
        public Builder cpu(Number cpu) {
            this.props.cpu(cpu);
            return this;
        }

        /**
         * (optional) How many instances to scale between.
         */
        public Builder desiredCount(Number desiredCount) {
            this.props.desiredCount(desiredCount);
            return this;
        }

        /**
         * (optional) Set a dns name.
         */
        public Builder domain(String domain) {
            this.props.domain(domain);
            return this;
        }

        /**
         * (optional) This is used for generating the certificate, if none provided.
         */
        public Builder domainName(String domainName) {
            this.props.domainName(domainName);
            return this;
        }

        /**
         * (optional) If you're using a domain name, what's the hosted zone?
         */
        public Builder domainZone(software.amazon.awscdk.services.route53.IHostedZone domainZone) {
            this.props.domainZone(domainZone);
            return this;
        }

        /**
         * (optional) Set of environment variables to add to the task.
         */
        public Builder environment(java.util.Map<String,String> environment) {
            this.props.environment(environment);
            return this;
        }

        /**
         * (optional) The route you want to use as a health check.
         */
        public Builder healthCheckPath(String healthCheckPath) {
            this.props.healthCheckPath(healthCheckPath);
            return this;
        }

        /**
         * (optional) How much memory to devote to each instance.
         */
        public Builder memory(Number memory) {
            this.props.memory(memory);
            return this;
        }

        /**
         * (optional) Which port to listen on.
         */
        public Builder port(Number port) {
            this.props.port(port);
            return this;
        }

        /**
         * (optional) If deploying into an existing vpc, pick a vpc here.
         */
        public Builder vpc(software.amazon.awscdk.services.ec2.IVpc vpc) {
            this.props.vpc(vpc);
            return this;
        }

        @Override
        public WebServer build() {
            // Every call to build returns a new WebServer and a new props instance, so one builder
            // should be built once per id.
            return new WebServer(this.scope, this.id, this.props.build());
        }
    }
}
