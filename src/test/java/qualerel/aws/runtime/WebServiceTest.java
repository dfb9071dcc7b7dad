/*
 * Synthesizes WebService into a fresh App's stacks and checks the CloudFormation it produces. The
 * tests cover the Fargate task and service, the health check, a DNS A record resolved from a
 * cached hosted-zone lookup, default and configured alarms, and metric and scheduled scaling
 * sharing one task count. All tests share a single Dockerfile written to a temporary directory
 * before any test runs.
 */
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
import software.amazon.awscdk.services.applicationautoscaling.CronOptions;
import software.amazon.awscdk.services.applicationautoscaling.ScalingInterval;
import software.amazon.awscdk.services.applicationautoscaling.Schedule;

class WebServiceTest {
    @TempDir
    static Path dir;
    static String dockerfile;

    @BeforeAll
    static void writeDockerfile() throws IOException {
        // Only the path is kept, and it is passed as the dockerfile of every service.
        dockerfile = Files.writeString(dir.resolve("Dockerfile"), "FROM nginx\n").toString();
    }

    @Test
    void runsTheDockerfileOnFargate() {
        App app = new App();
        WebService.Builder.create(app.getProduction(), "Web")
            .dockerfile(dockerfile).cpu(512).memory(1024).desiredCount(2).port(8080)
            .environment(Map.of("MODE", "live")).healthCheckPath("/health").build();

        Template template = Template.fromStack(app.getProduction());
        // Cpu and Memory come out as strings while ContainerPort is a number, and each environment
        // entry becomes a Name/Value pair.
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
        // The hosted-zone lookup needs a concrete account and region, so this stack sets them
        // explicitly.
        Stack stack = new Stack(app, "Dns", StackProps.builder()
            .env(Environment.builder().account("123456789012").region("eu-west-1").build()).build());
        // The App makes its stacks in its constructor, so the cached lookup goes into the stack's context.
        stack.getNode().setContext("hosted-zone:account=123456789012:domainName=example.com:region=eu-west-1",
            Map.of("Id", "/hostedzone/Z0EXAMPLE", "Name", "example.com."));
        // The domain makes the service look up the cached zone and add an A record in it for the
        // load balancer.
        WebService.Builder.create(stack, "Web").dockerfile(dockerfile).domain("example.com").build();

        // The record name carries the trailing dot of a fully qualified name, and the zone id is
        // the part after /hostedzone/.
        Template.fromStack(stack).hasResourceProperties("AWS::Route53::RecordSet", Map.of(
            "Name", "example.com.", "Type", "A", "HostedZoneId", "Z0EXAMPLE"));
    }

    @Test
    void needsADockerfile() {
        App app = new App();
        NullPointerException error = assertThrows(NullPointerException.class,
            () -> WebService.Builder.create(app.getProduction(), "Web").port(80).build());
        // The message names dockerfile, the only required setting that this builder is missing.
        assertEquals("dockerfile is required", error.getMessage());
    }

    @Test
    void alarmsWithDefaults() {
        App app = new App();
        WebService web = WebService.Builder.create(app.getProduction(), "Web").dockerfile(dockerfile).build();
        // Called with no arguments, alarms still creates one topic with no subscriptions.
        web.alarms();

        Template template = Template.fromStack(app.getProduction());
        template.resourceCountIs("AWS::SNS::Topic", 1);
        template.resourceCountIs("AWS::SNS::Subscription", 0);
        template.resourceCountIs("AWS::CloudWatch::Alarm", 4);
        // The defaults are a 4xx sum of 10, a 5xx sum of 1, a rejected-connection sum of 1 and an
        // average response time of 1, each over a 300-second period.
        alarm(template, "HTTPCode_Target_4XX_Count", "Sum", 10, 300);
        alarm(template, "HTTPCode_Target_5XX_Count", "Sum", 1, 300);
        alarm(template, "RejectedConnectionCount", "Sum", 1, 300);
        alarm(template, "TargetResponseTime", "Average", 1, 300);
    }

    @Test
    void alarmsAsConfigured() {
        App app = new App();
        WebService web = WebService.Builder.create(app.getProduction(), "Web").dockerfile(dockerfile).build();
        // Two emails and one SMS number make three subscriptions. The 4xx threshold override keeps
        // the default period, duration 60 becomes a 60-second period, and disabling rejected drops
        // that alarm, leaving three alarms.
        web.alarms(WebServiceAlarmProps.builder()
            .email(List.of("ops@example.com", "dev@example.com")).sms(List.of("+15555550100"))
            .slack(SlackConfiguration.builder().workspaceId("T0001").channelId("C0001").build())
            .http4Xx(AlarmConfiguration.builder().threshold(50).build())
            .slow(AlarmConfiguration.builder().duration(60).build())
            .rejected(AlarmConfiguration.builder().enabled(false).build())
            .build());

        Template template = Template.fromStack(app.getProduction());
        template.resourceCountIs("AWS::SNS::Subscription", 3);
        template.hasResourceProperties("AWS::SNS::Subscription", Map.of("Protocol", "email", "Endpoint", "dev@example.com"));
        template.hasResourceProperties("AWS::SNS::Subscription", Map.of("Protocol", "sms", "Endpoint", "+15555550100"));
        template.hasResourceProperties("AWS::Chatbot::SlackChannelConfiguration", Map.of(
            "SlackWorkspaceId", "T0001", "SlackChannelId", "C0001", "SnsTopicArns", List.of(Map.of("Ref", Match.anyValue()))));
        template.resourceCountIs("AWS::CloudWatch::Alarm", 3);
        alarm(template, "HTTPCode_Target_4XX_Count", "Sum", 50, 300);
        alarm(template, "HTTPCode_Target_5XX_Count", "Sum", 1, 300);
        alarm(template, "TargetResponseTime", "Average", 1, 60);
    }

    /**
     * Each alarm must fire on a single period at or above its threshold and send its action to the
     * topic.
     */
    static void alarm(Template template, String metric, String statistic, int threshold, int period) {
        template.hasResourceProperties("AWS::CloudWatch::Alarm", Map.of(
            "MetricName", metric, "Statistic", statistic, "Threshold", threshold, "Period", period,
            "EvaluationPeriods", 1, "ComparisonOperator", "GreaterThanOrEqualToThreshold",
            "AlarmActions", List.of(Map.of("Ref", Match.stringLikeRegexp("Topic")))));
    }

    @Test
    void scalesOneTaskCountOnMetricAndSchedules() {
        App app = new App();
        WebService web = WebService.Builder.create(app.getProduction(), "Web").dockerfile(dockerfile).build();
        // As the first scaling call, this creates the task count with range 2 to 6. The later
        // schedules add actions to that same task count and do not change its range.
        web.scaleOnMetric(MetricScalingProps.builder()
            .metric(web.getFargateService().getService().metricCpuUtilization())
            .scalingSteps(List.of(ScalingInterval.builder().upper(30).change(-1).build(),
                ScalingInterval.builder().lower(80).change(2).build()))
            .minCapacity(2).maxCapacity(6).build());
        web.scaleOnSchedule(ScheduleScalingProps.builder()
            .schedule(Schedule.cron(CronOptions.builder().hour("8").minute("0").build()))
            .minCapacity(4).maxCapacity(10).build());
        // Without minCapacity, this action carries only MaxCapacity 3.
        web.scaleOnSchedule(ScheduleScalingProps.builder()
            .schedule(Schedule.cron(CronOptions.builder().hour("20").minute("0").build()))
            .maxCapacity(3).build());

        Template template = Template.fromStack(app.getProduction());
        // Three scaling calls still produce one scalable target.
        template.resourceCountIs("AWS::ApplicationAutoScaling::ScalableTarget", 1);
        template.hasResourceProperties("AWS::ApplicationAutoScaling::ScalableTarget", Map.of(
            "MinCapacity", 2, "MaxCapacity", 6, "ScheduledActions", List.of(
                Map.of("ScheduledActionName", Match.anyValue(), "Schedule", "cron(0 8 * * ? *)",
                    "ScalableTargetAction", Map.of("MinCapacity", 4, "MaxCapacity", 10)),
                Map.of("ScheduledActionName", Match.anyValue(), "Schedule", "cron(0 20 * * ? *)",
                    "ScalableTargetAction", Map.of("MaxCapacity", 3)))));
        // The lower(80) interval becomes a +2 step whose lower bound, 0, is measured from the
        // alarm threshold.
        template.hasResourceProperties("AWS::ApplicationAutoScaling::ScalingPolicy", Map.of(
            "PolicyType", "StepScaling", "StepScalingPolicyConfiguration", Match.objectLike(Map.of(
                "AdjustmentType", "ChangeInCapacity", "StepAdjustments", List.of(Map.of("MetricIntervalLowerBound", 0, "ScalingAdjustment", 2))))));
        // The alarm for that step fires when CPU is at or above 80.
        template.hasResourceProperties("AWS::CloudWatch::Alarm", Map.of(
            "MetricName", "CPUUtilization", "Threshold", 80, "ComparisonOperator", "GreaterThanOrEqualToThreshold"));
    }
}
