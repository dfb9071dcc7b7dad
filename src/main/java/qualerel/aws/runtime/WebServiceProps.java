/*
 * Holds the settings for creating a web service: a required dockerfile plus optional cpu, memory,
 * desired count, port, domain, health check path and environment variables. The Builder collects
 * values, and build() wraps them in a Jsii$Proxy, which is where the dockerfile requirement is
 * enforced. A proxy can also be filled from a runtime object by reading each property by name.
 * $jsii$toJson produces the tagged struct form for the runtime, always including dockerfile and
 * omitting unset optional fields. equals and hashCode compare proxies by value.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.WebServiceProps")
@Jsii.Proxy(WebServiceProps.Jsii$Proxy.class)
public interface WebServiceProps extends JsiiSerializable {
    /**
     * This is the only getter without a default, so every implementation must supply a dockerfile.
     */
    @NotNull String getDockerfile();

    /**
     * Optional settings default to null, meaning unset, and $jsii$toJson then leaves them out.
     */
    default @Nullable Number getCpu() {
        return null;
    }

    default @Nullable Number getDesiredCount() {
        return null;
    }

    default @Nullable String getDomain() {
        return null;
    }

    default @Nullable Map<String, String> getEnvironment() {
        return null;
    }

    default @Nullable String getHealthCheckPath() {
        return null;
    }

    default @Nullable Number getMemory() {
        return null;
    }

    default @Nullable Number getPort() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Setters only store values, and nothing is validated until build(). cpu, memory, desiredCount
     * and port accept any Number, with no range checks here. The environment map is kept as the
     * reference passed in.
     */
    final class Builder implements software.amazon.jsii.Builder<WebServiceProps> {
        String dockerfile;
        Number cpu;
        Number desiredCount;
        String domain;
        Map<String, String> environment;
        String healthCheckPath;
        Number memory;
        Number port;

        public Builder dockerfile(String dockerfile) {
            this.dockerfile = dockerfile;
            return this;
        }

        public Builder cpu(Number cpu) {
            this.cpu = cpu;
            return this;
        }

        public Builder desiredCount(Number desiredCount) {
            this.desiredCount = desiredCount;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder environment(Map<String, String> environment) {
            this.environment = environment;
            return this;
        }

        public Builder healthCheckPath(String healthCheckPath) {
            this.healthCheckPath = healthCheckPath;
            return this;
        }

        public Builder memory(Number memory) {
            this.memory = memory;
            return this;
        }

        public Builder port(Number port) {
            this.port = port;
            return this;
        }

        /**
         * Throws NullPointerException with "dockerfile is required" when dockerfile was never set
         * or was set to null. Optional fields pass through as they are.
         */
        @Override
        public WebServiceProps build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An immutable holder for the values: all fields and getters are final, and the getters return
     * the stored references directly.
     */
    final class Jsii$Proxy extends JsiiObject implements WebServiceProps {
        private final String dockerfile;
        private final Number cpu;
        private final Number desiredCount;
        private final String domain;
        private final Map<String, String> environment;
        private final String healthCheckPath;
        private final Number memory;
        private final Number port;

        /**
         * Reads every property once from the runtime object into final fields, with environment
         * read as a map of string values. Later runtime changes are not reflected.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.dockerfile = Kernel.get(this, "dockerfile", NativeType.forClass(String.class));
            this.cpu = Kernel.get(this, "cpu", NativeType.forClass(Number.class));
            this.desiredCount = Kernel.get(this, "desiredCount", NativeType.forClass(Number.class));
            this.domain = Kernel.get(this, "domain", NativeType.forClass(String.class));
            this.environment = Kernel.get(this, "environment", NativeType.mapOf(NativeType.forClass(String.class)));
            this.healthCheckPath = Kernel.get(this, "healthCheckPath", NativeType.forClass(String.class));
            this.memory = Kernel.get(this, "memory", NativeType.forClass(Number.class));
            this.port = Kernel.get(this, "port", NativeType.forClass(Number.class));
        }

        /**
         * JSII mode skips creating a runtime object, and dockerfile is the only field checked for
         * null.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            this.dockerfile = Objects.requireNonNull(builder.dockerfile, "dockerfile is required");
            this.cpu = builder.cpu;
            this.desiredCount = builder.desiredCount;
            this.domain = builder.domain;
            this.environment = builder.environment;
            this.healthCheckPath = builder.healthCheckPath;
            this.memory = builder.memory;
            this.port = builder.port;
        }

        @Override
        public final String getDockerfile() {
            return this.dockerfile;
        }

        @Override
        public final Number getCpu() {
            return this.cpu;
        }

        @Override
        public final Number getDesiredCount() {
            return this.desiredCount;
        }

        @Override
        public final String getDomain() {
            return this.domain;
        }

        @Override
        public final Map<String, String> getEnvironment() {
            return this.environment;
        }

        @Override
        public final String getHealthCheckPath() {
            return this.healthCheckPath;
        }

        @Override
        public final Number getMemory() {
            return this.memory;
        }

        @Override
        public final Number getPort() {
            return this.port;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Written without a null check. The optional fields below are added only when
            // non-null, so unset values are absent rather than JSON null.
            data.set("dockerfile", om.valueToTree(this.getDockerfile()));
            if (this.getCpu() != null) {
                data.set("cpu", om.valueToTree(this.getCpu()));
            }
            if (this.getDesiredCount() != null) {
                data.set("desiredCount", om.valueToTree(this.getDesiredCount()));
            }
            if (this.getDomain() != null) {
                data.set("domain", om.valueToTree(this.getDomain()));
            }
            // The environment map is converted as a whole, so each entry becomes a key of a nested
            // JSON object.
            if (this.getEnvironment() != null) {
                data.set("environment", om.valueToTree(this.getEnvironment()));
            }
            if (this.getHealthCheckPath() != null) {
                data.set("healthCheckPath", om.valueToTree(this.getHealthCheckPath()));
            }
            if (this.getMemory() != null) {
                data.set("memory", om.valueToTree(this.getMemory()));
            }
            if (this.getPort() != null) {
                data.set("port", om.valueToTree(this.getPort()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.WebServiceProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        /**
         * An exact class match is required, so other WebServiceProps implementations never compare
         * equal. dockerfile is compared directly, while the optional fields use null-safe checks
         * in which two nulls are equal.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final WebServiceProps.Jsii$Proxy that = (WebServiceProps.Jsii$Proxy) o;

            if (!dockerfile.equals(that.dockerfile)) return false;
            if (this.cpu != null ? !this.cpu.equals(that.cpu) : that.cpu != null) return false;
            if (this.desiredCount != null ? !this.desiredCount.equals(that.desiredCount) : that.desiredCount != null) return false;
            if (this.domain != null ? !this.domain.equals(that.domain) : that.domain != null) return false;
            // Map equality compares entries regardless of insertion order.
            if (this.environment != null ? !this.environment.equals(that.environment) : that.environment != null) return false;
            if (this.healthCheckPath != null ? !this.healthCheckPath.equals(that.healthCheckPath) : that.healthCheckPath != null) return false;
            if (this.memory != null ? !this.memory.equals(that.memory) : that.memory != null) return false;
            return this.port != null ? this.port.equals(that.port) : that.port == null;
        }

        /**
         * Starts from the dockerfile hash rather than 0, then folds in each optional field with
         * multiplier 31, counting null as 0, so objects equal under equals hash the same. With
         * only dockerfile set, the result is dockerfile.hashCode() times 31 to the seventh power,
         * with int overflow wrapping.
         */
        @Override
        public final int hashCode() {
            int result = this.dockerfile.hashCode();
            result = 31 * result + (this.cpu != null ? this.cpu.hashCode() : 0);
            result = 31 * result + (this.desiredCount != null ? this.desiredCount.hashCode() : 0);
            result = 31 * result + (this.domain != null ? this.domain.hashCode() : 0);
            result = 31 * result + (this.environment != null ? this.environment.hashCode() : 0);
            result = 31 * result + (this.healthCheckPath != null ? this.healthCheckPath.hashCode() : 0);
            result = 31 * result + (this.memory != null ? this.memory.hashCode() : 0);
            result = 31 * result + (this.port != null ? this.port.hashCode() : 0);
            return result;
        }
    }
}
