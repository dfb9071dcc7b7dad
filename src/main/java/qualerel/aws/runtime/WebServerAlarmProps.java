/*
 * Carries the optional alarm settings for a web server across jsii as a struct that holds a value
 * or nothing for each of seven properties. Java callers fill a Builder, and build() wraps its
 * values in a Jsii$Proxy that keeps them in final fields. A proxy created from a kernel object
 * reference instead reads every property once, when it is constructed. $jsii$toJson sends only the
 * non-null properties, wrapped with the struct's fqn, and equals and hashCode compare the same
 * seven fields.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * Alarms.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.WebServerAlarmProps")
@Jsii.Proxy(WebServerAlarmProps.Jsii$Proxy.class)
public interface WebServerAlarmProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * (optional) if specified, alerts to this email.
     */
    @Nullable
    default java.util.List<java.lang.String> getEmail() {
        // Returning null means "not set", so an implementation that does not override a getter has
        // that property left out of the serialized struct.
        return null;
    }

    /**
     * (optional) HTTP 400-499 response codes.
     */
    @Nullable
    default AlarmConfiguration getHttp4xx() {
        return null;
    }

    /**
     * (optional) HTTP 500-599 response codes.
     */
    @Nullable
    default AlarmConfiguration getHttp5xx() {
        return null;
    }

    /**
     * (optional) Autoscaling failures because of CPU or Memory pressure.
     */
    @Nullable
    default AlarmConfiguration getRejected() {
        return null;
    }

    /**
     * (optional) alerts to an existing slack channel.
     */
    @Nullable
    default SlackConfiguration getSlack() {
        return null;
    }

    /**
     * (optional) HTTP Timeout above defined seconds.
     */
    @Nullable
    default AlarmConfiguration getSlow() {
        return null;
    }

    /**
     * (optional) If specified, alerts to this number.
     */
    @Nullable
    default java.util.List<java.lang.String> getSms() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link WebServerAlarmProps}
     */
    static Builder builder() {
        // Each call returns a new Builder whose seven fields all start as null, so separate
        // builders never share values.
        return new Builder();
    }

    /**
     * Proxies come from two sources: the kernel-reference constructor for structs that arrive from
     * the jsii side, and the field constructor used by Builder.build() for structs made in Java.
     */
    public static final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements WebServerAlarmProps {

        /**
         * These fields are final and set only in a constructor, so a proxy's values never change
         * after it is made.
         */
        private final java.util.List<java.lang.String> email;
        private final AlarmConfiguration http4Xx;
        private final AlarmConfiguration http5Xx;
        private final AlarmConfiguration rejected;
        private final SlackConfiguration slack;
        private final AlarmConfiguration slow;
        private final java.util.List<java.lang.String> sms;

        /**
         * Each property is fetched from the kernel here, once, and its value is stored in a field;
         * the getters then return those stored values without calling the kernel again.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.email = software.amazon.jsii.Kernel.get(this, "email", software.amazon.jsii.NativeType.listOf(software.amazon.jsii.NativeType.forClass(java.lang.String.class)));
            // The kernel keys are spelled "http4xx" and "http5xx" in lower case, unlike the Java
            // field names, and must match the property names on the jsii side.
            this.http4Xx = software.amazon.jsii.Kernel.get(this, "http4xx", software.amazon.jsii.NativeType.forClass(AlarmConfiguration.class));
            this.http5Xx = software.amazon.jsii.Kernel.get(this, "http5xx", software.amazon.jsii.NativeType.forClass(AlarmConfiguration.class));
            this.rejected = software.amazon.jsii.Kernel.get(this, "rejected", software.amazon.jsii.NativeType.forClass(AlarmConfiguration.class));
            this.slack = software.amazon.jsii.Kernel.get(this, "slack", software.amazon.jsii.NativeType.forClass(SlackConfiguration.class));
            this.slow = software.amazon.jsii.Kernel.get(this, "slow", software.amazon.jsii.NativeType.forClass(AlarmConfiguration.class));
            this.sms = software.amazon.jsii.Kernel.get(this, "sms", software.amazon.jsii.NativeType.listOf(software.amazon.jsii.NativeType.forClass(java.lang.String.class)));
        }

        /**
         * The values are stored exactly as given, with no null checks, so any or all of the seven
         * fields may be null; the lists are kept by reference and are shared with the caller.
         */
        protected Jsii$Proxy(final java.util.List<java.lang.String> email, final AlarmConfiguration http4Xx, final AlarmConfiguration http5Xx, final AlarmConfiguration rejected, final SlackConfiguration slack, final AlarmConfiguration slow, final java.util.List<java.lang.String> sms) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.email = email;
            this.http4Xx = http4Xx;
            this.http5Xx = http5Xx;
            this.rejected = rejected;
            this.slack = slack;
            this.slow = slow;
            this.sms = sms;
        }

        /**
         * The getters are final so that subclasses cannot report values that differ from the
         * fields used by equals, hashCode and $jsii$toJson.
         */
        @Override
        public final java.util.List<java.lang.String> getEmail() {
            return this.email;
        }

        @Override
        public final AlarmConfiguration getHttp4xx() {
            return this.http4Xx;
        }

        @Override
        public final AlarmConfiguration getHttp5xx() {
            return this.http5Xx;
        }

        @Override
        public final AlarmConfiguration getRejected() {
            return this.rejected;
        }

        @Override
        public final SlackConfiguration getSlack() {
            return this.slack;
        }

        @Override
        public final AlarmConfiguration getSlow() {
            return this.slow;
        }

        @Override
        public final java.util.List<java.lang.String> getSms() {
            return this.sms;
        }

        /**
         * Builds {"$jsii.struct": {"fqn": ..., "data": {...}}}; for example, a struct with only
         * email set to ["ops@x"] gives a data object that holds just {"email": ["ops@x"]}.
         */
        @Override
        @SuppressWarnings("unchecked")
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // A null property is left out of the data object instead of being written as JSON
            // null, which matches the "not set" meaning of the default getters.
            if (this.getEmail() != null) {
                data.set("email", om.valueToTree(this.getEmail()));
            }

            if (this.getHttp4xx() != null) {
                data.set("http4xx", om.valueToTree(this.getHttp4xx()));
            }

            if (this.getHttp5xx() != null) {
                data.set("http5xx", om.valueToTree(this.getHttp5xx()));
            }

            if (this.getRejected() != null) {
                data.set("rejected", om.valueToTree(this.getRejected()));
            }

            // Nested structs such as the Slack and alarm configurations are turned into JSON trees
            // by the shared jsii mapper, in the same way as the lists.
            if (this.getSlack() != null) {
                data.set("slack", om.valueToTree(this.getSlack()));
            }

            if (this.getSlow() != null) {
                data.set("slow", om.valueToTree(this.getSlow()));
            }

            if (this.getSms() != null) {
                data.set("sms", om.valueToTree(this.getSms()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // This fqn must be the same string as the one in the @Jsii annotation for the struct
            // to be matched to its type on the other side.
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.WebServerAlarmProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        /**
         * Equality is by value across all seven fields, but getClass() requires both objects to be
         * exactly Jsii$Proxy, so another WebServerAlarmProps implementation holding the same
         * values is never equal.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Each check treats two nulls as equal and a null against a non-null as unequal; for
            // any other pair it defers to that field's own equals.
            if (this.email != null ? !this.email.equals(that.email) : that.email != null) return false;
            if (this.http4Xx != null ? !this.http4Xx.equals(that.http4Xx) : that.http4Xx != null) return false;
            if (this.http5Xx != null ? !this.http5Xx.equals(that.http5Xx) : that.http5Xx != null) return false;
            if (this.rejected != null ? !this.rejected.equals(that.rejected) : that.rejected != null) return false;
            if (this.slack != null ? !this.slack.equals(that.slack) : that.slack != null) return false;
            if (this.slow != null ? !this.slow.equals(that.slow) : that.slow != null) return false;
            // The last field's comparison result is returned directly, because every earlier
            // difference has already returned false.
            return this.sms != null ? this.sms.equals(that.sms) : that.sms == null;
        }

        @Override
        public final int hashCode() {
            // A null field adds 0 to the hash, so a proxy with every field null hashes to 0; each
            // later field multiplies the running total by 31 before adding its own hash.
            int result = this.email != null ? this.email.hashCode() : 0;
            result = 31 * result + (this.http4Xx != null ? this.http4Xx.hashCode() : 0);
            result = 31 * result + (this.http5Xx != null ? this.http5Xx.hashCode() : 0);
            result = 31 * result + (this.rejected != null ? this.rejected.hashCode() : 0);
            result = 31 * result + (this.slack != null ? this.slack.hashCode() : 0);
            result = 31 * result + (this.slow != null ? this.slow.hashCode() : 0);
            // The fields are hashed in the same order they are compared in equals, which keeps
            // equal proxies at equal hash codes.
            result = 31 * result + (this.sms != null ? this.sms.hashCode() : 0);
            return result;
        }
    }

    /**
     * A builder for {@link WebServerAlarmProps}
     */
    @SuppressWarnings("unused")
    public static final class Builder implements software.amazon.jsii.Builder<WebServerAlarmProps> {
        /**
         * Unlike the proxy's fields, these are mutable; a setter may be called more than once, and
         * the last value set wins.
         */
        private java.util.List<java.lang.String> email;
        private AlarmConfiguration http4Xx;
        private AlarmConfiguration http5Xx;
        private AlarmConfiguration rejected;
        private SlackConfiguration slack;
        private AlarmConfiguration slow;
        private java.util.List<java.lang.String> sms;

        /**
         * Sets the value of {@link WebServerAlarmProps#getEmail}
         * @param email (optional) if specified, alerts to this email.
         * @return {@code this}
         */
        public Builder email(java.util.List<java.lang.String> email) {
            // Nothing is checked here, so passing null clears a value that was set earlier; the
            // list itself is kept and is not copied.
            this.email = email;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getHttp4xx}
         * @param http4Xx (optional) HTTP 400-499 response codes.
         * @return {@code this}
         */
        public Builder http4Xx(AlarmConfiguration http4Xx) {
            this.http4Xx = http4Xx;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getHttp5xx}
         * @param http5Xx (optional) HTTP 500-599 response codes.
         * @return {@code this}
         */
        public Builder http5Xx(AlarmConfiguration http5Xx) {
            this.http5Xx = http5Xx;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getRejected}
         * @param rejected (optional) Autoscaling failures because of CPU or Memory pressure.
         * @return {@code this}
         */
        public Builder rejected(AlarmConfiguration rejected) {
            this.rejected = rejected;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getSlack}
         * @param slack (optional) alerts to an existing slack channel.
         * @return {@code this}
         */
        public Builder slack(SlackConfiguration slack) {
            this.slack = slack;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getSlow}
         * @param slow (optional) HTTP Timeout above defined seconds.
         * @return {@code this}
         */
        public Builder slow(AlarmConfiguration slow) {
            this.slow = slow;
            return this;
        }

        /**
         * Sets the value of {@link WebServerAlarmProps#getSms}
         * @param sms (optional) If specified, alerts to this number.
         * @return {@code this}
         */
        public Builder sms(java.util.List<java.lang.String> sms) {
            this.sms = sms;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link WebServerAlarmProps}
         */
        @Override
        public WebServerAlarmProps build() {
            // Each call creates a new proxy from the builder's current values, so one builder can
            // produce several structs; lists set on the builder end up shared by every proxy built
            // from it.
            return new Jsii$Proxy(email, http4Xx, http5Xx, rejected, slack, slow, sms);
        }
    }
}
