/*
 * Carries three optional alarm settings, a duration, an enabled flag and a threshold, between Java
 * and the jsii kernel. Callers fill a Builder and call build(), which copies the builder's fields
 * into an immutable Jsii$Proxy; objects coming from the kernel are instead wrapped through the
 * JsiiObjectRef constructor, which reads each property once. The proxy then answers getters from
 * its own fields, serialises itself to the jsii struct JSON, and gives value-based equality and
 * hashing.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * The fqn here must match the "fqn" string written by $jsii$toJson, since both name the same
 * struct type.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.AlarmConfiguration")
@Jsii.Proxy(AlarmConfiguration.Jsii$Proxy.class)
@SuppressWarnings("checkstyle:interfacecheckstyle")
public interface AlarmConfiguration extends software.amazon.jsii.JsiiSerializable {

    /**
     * Duration.
     *
     */
    @Nullable default java.lang.Number getDuration() {
        // Null is the "not set" value for all three properties, and serialisation omits any
        // property that is null.
        return null;
    }

    /**
     * Enabled.
     *
     */
    @Nullable default java.lang.Boolean getEnabled() {
        return null;
    }

    /**
     * Threshold.
     *
     */
    @Nullable default java.lang.Number getThreshold() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link AlarmConfiguration}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link AlarmConfiguration}
     */
    @SuppressWarnings("checkstyle:interfacecheckstyle")
    final class Builder implements software.amazon.jsii.Builder<AlarmConfiguration> {
        /**
         * Package-private so the proxy constructor can read them directly; any setter never called
         * leaves its field null.
         */
        java.lang.Number duration;
        java.lang.Boolean enabled;
        java.lang.Number threshold;

        /**
         * Sets the value of {@link AlarmConfiguration#getDuration}
         *
         * @param duration Duration.
         *                 <p>
         * @return {@code this}
         */
        public Builder duration(java.lang.Number duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Sets the value of {@link AlarmConfiguration#getEnabled}
         *
         * @param enabled Enabled.
         *                <p>
         * @return {@code this}
         */
        public Builder enabled(java.lang.Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Sets the value of {@link AlarmConfiguration#getThreshold}
         *
         * @param threshold Threshold.
         *                  <p>
         * @return {@code this}
         */
        public Builder threshold(java.lang.Number threshold) {
            this.threshold = threshold;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link AlarmConfiguration}
         */
        @Override
        public AlarmConfiguration build() {
            // Every property is optional, so this never throws; an empty builder yields a proxy
            // whose three getters return null. The proxy keeps the values present at this call, so
            // later setter calls on the same builder do not change it.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link AlarmConfiguration}
     */
    final class Jsii$Proxy extends JsiiObject implements AlarmConfiguration {
        private final java.lang.Number duration;
        private final java.lang.Boolean enabled;
        private final java.lang.Number threshold;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         *
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Each property is fetched from the kernel once here; the getters afterwards return
            // these stored values without calling the kernel again.
            super(objRef);
            this.duration = Kernel.get(this, "duration", NativeType.forClass(java.lang.Number.class));
            this.enabled = Kernel.get(this, "enabled", NativeType.forClass(java.lang.Boolean.class));
            this.threshold = Kernel.get(this, "threshold", NativeType.forClass(java.lang.Number.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            // No null checks are made, unlike structs with required properties, because all three
            // values may be absent.
            super(JsiiObject.InitializationMode.JSII);
            this.duration = builder.duration;
            this.enabled = builder.enabled;
            this.threshold = builder.threshold;
        }

        @Override
        public final java.lang.Number getDuration() {
            return this.duration;
        }

        @Override
        public final java.lang.Boolean getEnabled() {
            return this.enabled;
        }

        @Override
        public final java.lang.Number getThreshold() {
            return this.threshold;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Absent properties are left out of "data" instead of being written as JSON null; for
            // example with only enabled set to true, data is {"enabled":true}.
            if (this.getDuration() != null) {
                data.set("duration", om.valueToTree(this.getDuration()));
            }
            if (this.getEnabled() != null) {
                data.set("enabled", om.valueToTree(this.getEnabled()));
            }
            if (this.getThreshold() != null) {
                data.set("threshold", om.valueToTree(this.getThreshold()));
            }

            // The result has the shape {"$jsii.struct":{"fqn":...,"data":{...}}}, which tags the
            // data with its struct type.
            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.AlarmConfiguration"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // The exact class check means another implementation of AlarmConfiguration with
            // identical values is never equal to this proxy.
            if (o == null || getClass() != o.getClass()) return false;

            AlarmConfiguration.Jsii$Proxy that = (AlarmConfiguration.Jsii$Proxy) o;

            // Null-safe comparison: two nulls match, null against a value does not. Number.equals
            // is type-sensitive, so a duration of Integer 5 differs from Double 5.0.
            if (this.duration != null ? !this.duration.equals(that.duration) : that.duration != null) return false;
            if (this.enabled != null ? !this.enabled.equals(that.enabled) : that.enabled != null) return false;
            return this.threshold != null ? this.threshold.equals(that.threshold) : that.threshold == null;
        }

        @Override
        public final int hashCode() {
            // Null fields count as 0 in the usual multiply-by-31 fold; with only enabled set to
            // true (hash 1231) the steps give 0, then 1231, then 31*1231 = 38161.
            int result = this.duration != null ? this.duration.hashCode() : 0;
            result = 31 * result + (this.enabled != null ? this.enabled.hashCode() : 0);
            result = 31 * result + (this.threshold != null ? this.threshold.hashCode() : 0);
            return result;
        }
    }
}
