package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for AAAA record, for an IP version 6 address.
 */
@SuppressWarnings("checkstyle:interfacecheckstyle")
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.AaaaRecordProps")
@Jsii.Proxy(AaaaRecordProps.Jsii$Proxy.class)
public interface AaaaRecordProps extends software.amazon.jsii.JsiiSerializable, ARecordProps {

    /**
     * @return a {@link Builder} of {@link AaaaRecordProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link AaaaRecordProps}
     */
    @SuppressWarnings("checkstyle:interfacecheckstyle")
    final class Builder implements software.amazon.jsii.Builder<AaaaRecordProps> {
        java.lang.String name;
        /**
         * Same fields as the ARecordProps builder; the two builders are separate and not
         * interchangeable.
         */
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
         * @return a new instance of {@link AaaaRecordProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public AaaaRecordProps build() {
            // Throws NullPointerException when name or targetIp is missing.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link AaaaRecordProps}
     */
    final class Jsii$Proxy extends JsiiObject implements AaaaRecordProps {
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
            this.name = Kernel.get(this, "name", NativeType.forClass(java.lang.String.class));
            // Reads the inherited "targetIP" key; its spelling differs from the Java field name.
            this.targetIp = Kernel.get(this, "targetIP", NativeType.forClass(java.lang.String.class));
            this.ttl = Kernel.get(this, "ttl", NativeType.forClass(java.lang.Number.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Only the builder path checks required values; the objRef path takes what the kernel
            // returns.
            this.name = java.util.Objects
                    .requireNonNull(builder.name, "name is required");
            this.targetIp = java.util.Objects
                    .requireNonNull(builder.targetIp, "targetIp is required");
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
            // A null ttl is omitted, not serialized as JSON null.
            if (this.getTtl() != null) {
                data.set("ttl", om.valueToTree(this.getTtl()));
            }

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // The fqn names this subtype, so it deserializes as AaaaRecordProps rather than
            // ARecordProps.
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.AaaaRecordProps"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class check keeps this unequal to an ARecordProps proxy holding the same
            // values.
            if (o == null || getClass() != o.getClass()) return false;

            AaaaRecordProps.Jsii$Proxy that = (AaaaRecordProps.Jsii$Proxy) o;

            // Safe to dereference only because the builder enforces non-null name and targetIp.
            if (!name.equals(that.name)) return false;
            if (!targetIp.equals(that.targetIp)) return false;
            return this.ttl != null ? this.ttl.equals(that.ttl) : that.ttl == null;
        }

        @Override
        public final int hashCode() {
            // Mirrors equals(): a null ttl hashes as 0.
            int result = this.name.hashCode();
            result = 31 * result + (this.targetIp.hashCode());
            result = 31 * result + (this.ttl != null ? this.ttl.hashCode() : 0);
            return result;
        }
    }
}
