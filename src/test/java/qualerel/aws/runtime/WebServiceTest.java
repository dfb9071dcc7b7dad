package qualerel.aws.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import software.amazon.awscdk.Environment;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;

class WebServiceTest {
    @TempDir
    static Path dir;
    static String dockerfile;

    @BeforeAll
    static void writeDockerfile() throws IOException {
        dockerfile = Files.writeString(dir.resolve("Dockerfile"), "FROM nginx\n").toString();
    }

    @Test
    void runsTheDockerfileOnFargate() {
        App app = new App();
        WebService.Builder.create(app.getProduction(), "Web")
            .dockerfile(dockerfile).cpu(512).memory(1024).desiredCount(2).port(8080)
            .environment(Map.of("MODE", "live")).healthCheckPath("/health").build();

        Template template = Template.fromStack(app.getProduction());
        template.hasResourceProperties("AWS::ECS::TaskDefinition", Map.of(
            "Cpu", "512", "Memory", "1024", "ContainerDefinitions", List.of(Match.objectLike(Map.of(
                "PortMappings", List.of(Match.objectLike(Map.of("ContainerPort", 8080))),
                "Environment", List.of(Map.of("Name", "MODE", "Value", "live")))))));
        template.hasResourceProperties("AWS::ECS::Service", Map.of("DesiredCount", 2, "LaunchType", "FARGATE"));
        template.hasResourceProperties("AWS::ElasticLoadBalancingV2::TargetGroup", Map.of("HealthCheckPath", "/health"));
    }

    @Test
    void pointsTheDomainAtTheLoadBalancer() {
        App app = new App();
        Stack stack = new Stack(app, "Dns", StackProps.builder()
            .env(Environment.builder().account("123456789012").region("eu-west-1").build()).build());
        // The App makes its stacks in its constructor, so the cached lookup goes into the stack's context.
        stack.getNode().setContext("hosted-zone:account=123456789012:domainName=example.com:region=eu-west-1",
            Map.of("Id", "/hostedzone/Z0EXAMPLE", "Name", "example.com."));
        WebService.Builder.create(stack, "Web").dockerfile(dockerfile).domain("example.com").build();

        Template.fromStack(stack).hasResourceProperties("AWS::Route53::RecordSet", Map.of(
            "Name", "example.com.", "Type", "A", "HostedZoneId", "Z0EXAMPLE"));
    }

    @Test
    void needsADockerfile() {
        App app = new App();
        NullPointerException error = assertThrows(NullPointerException.class,
            () -> WebService.Builder.create(app.getProduction(), "Web").port(80).build());
        assertEquals("dockerfile is required", error.getMessage());
    }
}
