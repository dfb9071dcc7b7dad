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
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for CName record.
 */
@SuppressWarnings("checkstyle:interfacecheckstyle")
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.CNameRecordProps")
@Jsii.Proxy(CNameRecordProps.Jsii$Proxy.class)
public interface CNameRecordProps extends JsiiSerializable {

    /**
     * Name of the record.
     *
     */
    @NotNull java.lang.String getName();

    /**
     * Target.
     *
     */
    @NotNull java.lang.String getTarget();

    /**
     * Time to live.
     *
     */
    @Nullable default java.lang.Number getTtl() {
        // Absent unless set, and omitted from toJson when null.
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CNameRecordProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link CNameRecordProps}
     */
    @SuppressWarnings("checkstyle:interfacecheckstyle")
    final class Builder implements software.amazon.jsii.Builder<CNameRecordProps> {
        /**
         * Read directly by Jsii$Proxy; validation happens only in build().
         */
        java.lang.String name;
        java.lang.String target;
        java.lang.Number ttl;

        /**
         * Sets the value of {@link CNameRecordProps#getName}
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
         * Sets the value of {@link CNameRecordProps#getTarget}
         *
         * @param target Target. This parameter is required.
         *               <p>
         * @return {@code this}
         */
        public Builder target(java.lang.String target) {
            this.target = target;
            return this;
        }

        /**
         * Sets the value of {@link CNameRecordProps#getTtl}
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
         * @return a new instance of {@link CNameRecordProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public CNameRecordProps build() {
            // Throws NullPointerException if name or target was never set.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link CNameRecordProps}
     */
    final class Jsii$Proxy extends JsiiObject implements CNameRecordProps {
        private final java.lang.String name;
        private final java.lang.String target;
        private final java.lang.Number ttl;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         *
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Values are fetched once at construction and not refreshed.
            this.name = Kernel.get(this, "name", NativeType.forClass(java.lang.String.class));
            this.target = Kernel.get(this, "target", NativeType.forClass(java.lang.String.class));
            this.ttl = Kernel.get(this, "ttl", NativeType.forClass(java.lang.Number.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Non-null is guaranteed only on the builder path.
            this.name = java.util.Objects
                    .requireNonNull(builder.name, "name is required");
            this.target = java.util.Objects
                    .requireNonNull(builder.target, "target is required");
            this.ttl = builder.ttl;
        }

        @Override
        public final java.lang.String getName() {
            return this.name;
        }

        @Override
        public final java.lang.String getTarget() {
            return this.target;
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
            data.set("target", om.valueToTree(this.getTarget()));
            // A null ttl leaves out the key rather than writing JSON null.
            if (this.getTtl() != null) {
                data.set("ttl", om.valueToTree(this.getTtl()));
            }

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // Must match the @Jsii fqn for the struct to deserialize.
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.CNameRecordProps"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class check means subclasses never compare equal.
            if (o == null || getClass() != o.getClass()) return false;

            CNameRecordProps.Jsii$Proxy that = (CNameRecordProps.Jsii$Proxy) o;

            // Dereferences name and target without null checks, relying on the builder.
            if (!name.equals(that.name)) return false;
            if (!target.equals(that.target)) return false;
            return this.ttl != null ? this.ttl.equals(that.ttl) : that.ttl == null;
        }

        @Override
        public final int hashCode() {
            // Example: with a null ttl the last term adds 0, giving (name.hashCode() * 31 +
            // target.hashCode()) * 31.
            int result = this.name.hashCode();
            result = 31 * result + (this.target.hashCode());
            result = 31 * result + (this.ttl != null ? this.ttl.hashCode() : 0);
            return result;
        }
    }
}
