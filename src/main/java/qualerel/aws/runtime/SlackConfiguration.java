/*
 * Names the Slack workspace and channel for alarm notifications as a jsii struct in which both ids
 * are required. The Builder collects the ids, and build() makes a proxy that throws a
 * NullPointerException naming the first id missing. A proxy from a kernel reference reads both ids
 * through the kernel instead. $jsii$toJson always writes both ids under the struct's type name,
 * and equals and hashCode compare the two ids by value.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * A Slack channel that AWS Chatbot posts the alarms to; both fields are required.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.SlackConfiguration")
@Jsii.Proxy(SlackConfiguration.Jsii$Proxy.class)
public interface SlackConfiguration extends JsiiSerializable {
    /**
     * In WebServiceTest, this id becomes SlackWorkspaceId of a Chatbot channel configuration whose
     * SnsTopicArns hold a reference to the alarm topic.
     */
    @NotNull String getWorkspaceId();

    /**
     * This id becomes SlackChannelId of that same configuration.
     */
    @NotNull String getChannelId();

    static Builder builder() {
        return new Builder();
    }

    final class Builder implements software.amazon.jsii.Builder<SlackConfiguration> {
        String workspaceId;
        String channelId;

        public Builder workspaceId(String workspaceId) {
            this.workspaceId = workspaceId;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        @Override
        public SlackConfiguration build() {
            // Each call makes a new proxy, so the builder can be reused without affecting structs
            // already built.
            return new Jsii$Proxy(this);
        }
    }

    final class Jsii$Proxy extends JsiiObject implements SlackConfiguration {
        private final String workspaceId;
        private final String channelId;

        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.workspaceId = Kernel.get(this, "workspaceId", NativeType.forClass(String.class));
            this.channelId = Kernel.get(this, "channelId", NativeType.forClass(String.class));
        }

        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The workspace id is checked first, so a builder with neither id fails with
            // "workspaceId is required".
            this.workspaceId = Objects.requireNonNull(builder.workspaceId, "workspaceId is required");
            this.channelId = Objects.requireNonNull(builder.channelId, "channelId is required");
        }

        @Override
        public final String getWorkspaceId() {
            return this.workspaceId;
        }

        @Override
        public final String getChannelId() {
            return this.channelId;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // No null check is made here, since both ids are required fields.
            data.set("workspaceId", om.valueToTree(this.getWorkspaceId()));
            data.set("channelId", om.valueToTree(this.getChannelId()));

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.SlackConfiguration"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final SlackConfiguration.Jsii$Proxy that = (SlackConfiguration.Jsii$Proxy) o;

            // The ids are compared directly, with no null handling.
            if (!workspaceId.equals(that.workspaceId)) return false;
            return channelId.equals(that.channelId);
        }

        @Override
        public final int hashCode() {
            // For example, workspace and channel hashes w and c combine to 31 * w + c.
            int result = this.workspaceId.hashCode();
            result = 31 * result + this.channelId.hashCode();
            return result;
        }
    }
}
