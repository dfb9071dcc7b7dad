/*
 * Holds optional alarm settings for a web service: email and SMS recipient lists, a Slack
 * configuration, and four AlarmConfiguration entries named http4xx, http5xx, rejected and slow. A
 * Jsii$Proxy gets its values in one of two ways. Either build() copies the Builder's fields into a
 * new proxy, or the reference constructor reads each property by name once from a runtime object.
 * $jsii$toJson turns a proxy into the tagged struct form the runtime expects and leaves out unset
 * fields. equals and hashCode compare proxies field by field.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.WebServiceAlarmProps")
@Jsii.Proxy(WebServiceAlarmProps.Jsii$Proxy.class)
public interface WebServiceAlarmProps extends JsiiSerializable {
    /**
     * Every getter defaults to null, so an implementation may override only the settings it has.
     * Null means the setting is absent, and it is not serialised.
     */
    default @Nullable List<String> getEmail() {
        return null;
    }

    default @Nullable AlarmConfiguration getHttp4xx() {
        return null;
    }

    default @Nullable AlarmConfiguration getHttp5xx() {
        return null;
    }

    default @Nullable AlarmConfiguration getRejected() {
        return null;
    }

    default @Nullable SlackConfiguration getSlack() {
        return null;
    }

    default @Nullable AlarmConfiguration getSlow() {
        return null;
    }

    default @Nullable List<String> getSms() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are package-private and unchecked, and every setting is optional. Calling build()
     * with nothing set is valid and yields a proxy whose serialised data object is empty. Lists
     * are stored as the reference given, and the proxy keeps that same reference.
     */
    final class Builder implements software.amazon.jsii.Builder<WebServiceAlarmProps> {
        List<String> email;
        AlarmConfiguration http4Xx;
        AlarmConfiguration http5Xx;
        AlarmConfiguration rejected;
        SlackConfiguration slack;
        AlarmConfiguration slow;
        List<String> sms;

        public Builder email(List<String> email) {
            this.email = email;
            return this;
        }

        /**
         * The builder spells this field http4Xx, while the getter is getHttp4xx and the runtime
         * key is http4xx; renaming one does not rename the others.
         */
        public Builder http4Xx(AlarmConfiguration http4Xx) {
            this.http4Xx = http4Xx;
            return this;
        }

        public Builder http5Xx(AlarmConfiguration http5Xx) {
            this.http5Xx = http5Xx;
            return this;
        }

        public Builder rejected(AlarmConfiguration rejected) {
            this.rejected = rejected;
            return this;
        }

        public Builder slack(SlackConfiguration slack) {
            this.slack = slack;
            return this;
        }

        public Builder slow(AlarmConfiguration slow) {
            this.slow = slow;
            return this;
        }

        public Builder sms(List<String> sms) {
            this.sms = sms;
            return this;
        }

        /**
         * Each call creates a new proxy from the current field values, so the builder can be
         * changed and built again without affecting proxies already returned.
         */
        @Override
        public WebServiceAlarmProps build() {
            return new Jsii$Proxy(this);
        }
    }

    final class Jsii$Proxy extends JsiiObject implements WebServiceAlarmProps {
        private final List<String> email;
        private final AlarmConfiguration http4Xx;
        private final AlarmConfiguration http5Xx;
        private final AlarmConfiguration rejected;
        private final SlackConfiguration slack;
        private final AlarmConfiguration slow;
        private final List<String> sms;

        /**
         * Each property is fetched from the runtime exactly once here and kept in a final field,
         * so the getters do not see later changes on the runtime side. The string keys must match
         * the runtime property names, which use the lowercase http4xx and http5xx forms.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.email = Kernel.get(this, "email", NativeType.listOf(NativeType.forClass(String.class)));
            this.http4Xx = Kernel.get(this, "http4xx", NativeType.forClass(AlarmConfiguration.class));
            this.http5Xx = Kernel.get(this, "http5xx", NativeType.forClass(AlarmConfiguration.class));
            this.rejected = Kernel.get(this, "rejected", NativeType.forClass(AlarmConfiguration.class));
            this.slack = Kernel.get(this, "slack", NativeType.forClass(SlackConfiguration.class));
            this.slow = Kernel.get(this, "slow", NativeType.forClass(AlarmConfiguration.class));
            this.sms = Kernel.get(this, "sms", NativeType.listOf(NativeType.forClass(String.class)));
        }

        protected Jsii$Proxy(final Builder builder) {
            // JSII mode skips creating a runtime object for this proxy. Values are copied from the
            // builder with no null checks, since all of them are optional.
            super(JsiiObject.InitializationMode.JSII);
            this.email = builder.email;
            this.http4Xx = builder.http4Xx;
            this.http5Xx = builder.http5Xx;
            this.rejected = builder.rejected;
            this.slack = builder.slack;
            this.slow = builder.slow;
            this.sms = builder.sms;
        }

        @Override
        public final List<String> getEmail() {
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
        public final List<String> getSms() {
            return this.sms;
        }

        /**
         * Builds {"$jsii.struct": {"fqn": ..., "data": {...}}}. For example, with only email set
         * to ["ops"], data is {"email": ["ops"]} and the six other keys are absent rather than
         * JSON null.
         */
        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Each value is converted with the shared JsiiObjectMapper, so nested
            // AlarmConfiguration and SlackConfiguration objects are serialised by that mapper's
            // rules.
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
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.WebServiceAlarmProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        /**
         * The getClass() check means only another Jsii$Proxy of this interface can be equal; a
         * different implementation returning the same values is not. Each field is compared
         * null-safely, and two nulls count as equal.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final WebServiceAlarmProps.Jsii$Proxy that = (WebServiceAlarmProps.Jsii$Proxy) o;

            if (this.email != null ? !this.email.equals(that.email) : that.email != null) return false;
            if (this.http4Xx != null ? !this.http4Xx.equals(that.http4Xx) : that.http4Xx != null) return false;
            if (this.http5Xx != null ? !this.http5Xx.equals(that.http5Xx) : that.http5Xx != null) return false;
            if (this.rejected != null ? !this.rejected.equals(that.rejected) : that.rejected != null) return false;
            if (this.slack != null ? !this.slack.equals(that.slack) : that.slack != null) return false;
            if (this.slow != null ? !this.slow.equals(that.slow) : that.slow != null) return false;
            return this.sms != null ? this.sms.equals(that.sms) : that.sms == null;
        }

        /**
         * Combines the fields in declaration order with multiplier 31, counting null as 0, so it
         * agrees with equals. With only email set, the result is email.hashCode() times 31 to the
         * sixth power, wrapping on int overflow. With nothing set, the result is 0.
         */
        @Override
        public final int hashCode() {
            int result = this.email != null ? this.email.hashCode() : 0;
            result = 31 * result + (this.http4Xx != null ? this.http4Xx.hashCode() : 0);
            result = 31 * result + (this.http5Xx != null ? this.http5Xx.hashCode() : 0);
            result = 31 * result + (this.rejected != null ? this.rejected.hashCode() : 0);
            result = 31 * result + (this.slack != null ? this.slack.hashCode() : 0);
            result = 31 * result + (this.slow != null ? this.slow.hashCode() : 0);
            result = 31 * result + (this.sms != null ? this.sms.hashCode() : 0);
            return result;
        }
    }
}
