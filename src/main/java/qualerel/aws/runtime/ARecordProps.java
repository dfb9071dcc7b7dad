package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for an A record, for an IP version 4 address.
 */
@SuppressWarnings("checkstyle:interfacecheckstyle")
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.ARecordProps")
@Jsii.Proxy(ARecordProps.Jsii$Proxy.class)
public interface ARecordProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Name of the record.
     *
     */
    @NotNull java.lang.String getName();

    /**
     * IP address.
     *
     */
    @NotNull java.lang.String getTargetIP();

    /**
     * Time to live.
     *
     */
    @Nullable default java.lang.Number getTtl() {
        // Absent unless set; toJson omits the key entirely when this is null rather than writing a
        // JSON null.
        return null;
    }

    /**
     * @return a {@link Builder} of {@link ARecordProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link ARecordProps}
     */
    @SuppressWarnings("checkstyle:interfacecheckstyle")
    final class Builder implements software.amazon.jsii.Builder<ARecordProps> {
        /**
         * Package-private fields are read directly by Jsii$Proxy; nothing is checked until
         * build().
         */
        java.lang.String name;
        java.lang.String targetIp;
        java.lang.Number ttl;

        /**
         * Sets the value of {@link ARecordProps#getName}
         *
         * @param name Name of the record. This parameter is required.
         *             <p>
         * @return {@code this}
         */
        public Builder name(java.lang.String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets the value of {@link ARecordProps#getTargetIP}
         *
         * @param targetIp IP address. This parameter is required.
         *                 <p>
         * @return {@code this}
         */
        public Builder targetIp(java.lang.String targetIp) {
            this.targetIp = targetIp;
            return this;
        }

        /**
         * Sets the value of {@link ARecordProps#getTtl}
         *
         * @param ttl Time to live.
         *            <p>
         * @return {@code this}
         */
        public Builder ttl(java.lang.Number ttl) {
            this.ttl = ttl;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link ARecordProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public ARecordProps build() {
            // Throws NullPointerException here, not in the setters, when name or targetIp was
            // never set.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link ARecordProps}
     */
    final class Jsii$Proxy extends JsiiObject implements ARecordProps {
        private final java.lang.String name;
        private final java.lang.String targetIp;
        private final java.lang.Number ttl;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         *
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Values are fetched once from the jsii kernel at construction and cached; later
            // changes on the other side are not seen.
            this.name = Kernel.get(this, "name", NativeType.forClass(java.lang.String.class));
            // The wire key is "targetIP" with capital IP, while the Java field and builder use
            // "targetIp"; the two spellings must stay distinct.
            this.targetIp = Kernel.get(this, "targetIP", NativeType.forClass(java.lang.String.class));
            this.ttl = Kernel.get(this, "ttl", NativeType.forClass(java.lang.Number.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Required fields are enforced only on the builder path; the objRef constructor
            // accepts whatever the kernel returns.
            this.name = java.util.Objects
                    .requireNonNull(builder.name, "name is required");
            this.targetIp = java.util.Objects
                    .requireNonNull(builder.targetIp, "targetIp is required");
            // ttl stays null when unset, which equals() and hashCode() treat as a distinct value.
            this.ttl = builder.ttl;
        }

        @Override
        public final java.lang.String getName() {
            return this.name;
        }

        @Override
        public final java.lang.String getTargetIP() {
            return this.targetIp;
        }

        @Override
        public final java.lang.Number getTtl() {
            return this.ttl;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("name", om.valueToTree(this.getName()));
            data.set("targetIP", om.valueToTree(this.getTargetIP()));
            // Optional keys are left out when null, so the receiving side sees the property as
            // undefined.
            if (this.getTtl() != null) {
                data.set("ttl", om.valueToTree(this.getTtl()));
            }

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // The fqn must match the @Jsii annotation exactly or the struct is not recognized on
            // deserialization.
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.ARecordProps"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            // Wrapping under "$jsii.struct" marks this as a by-value struct rather than an object
            // reference.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class match, so an AaaaRecordProps proxy with identical values is never equal
            // to this one.
            if (o == null || getClass() != o.getClass()) return false;

            ARecordProps.Jsii$Proxy that = (ARecordProps.Jsii$Proxy) o;

            // name and targetIp are dereferenced without a null check, relying on the builder's
            // requireNonNull.
            if (!name.equals(that.name)) return false;
            if (!targetIp.equals(that.targetIp)) return false;
            // A null ttl only equals another null ttl; Number.equals also compares type, so
            // Integer 300 and Long 300 differ.
            return this.ttl != null ? this.ttl.equals(that.ttl) : that.ttl == null;
        }

        @Override
        public final int hashCode() {
            // Example: a null ttl contributes 0, so the result is (name.hashCode() * 31 +
            // targetIp.hashCode()) * 31.
            int result = this.name.hashCode();
            result = 31 * result + (this.targetIp.hashCode());
            result = 31 * result + (this.ttl != null ? this.ttl.hashCode() : 0);
            return result;
        }
    }
}
