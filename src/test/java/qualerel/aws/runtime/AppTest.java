/*
 * Tests the App's registry and pipeline. It checks that fixed stacks and added stacks and stages
 * are found by name and that lookups of unknown names throw. It checks that the configuration is
 * kept and that a stack inside a registered stage becomes a CloudFormation deploy action named
 * stage-stack. It also checks that the pipeline cannot be built without a repository. Each test
 * makes its own App.
 */
package qualerel.aws.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.Stack;
import software.amazon.awscdk.Stage;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.cxapi.CloudAssembly;
import software.amazon.awscdk.services.sns.Topic;

class AppTest {
    @Test
    void registersStacksAndStagesByName() {
        App app = new App();
        // Constructing an App makes it the instance that getInstance returns.
        assertSame(app, App.getInstance());
        // The three stacks made by the constructor are registered under lowercase names.
        assertSame(app.getNetwork(), app.getStack("network"));
        assertSame(app.getStaging(), app.getStack("staging"));
        assertSame(app.getProduction(), app.getStack("production"));
        // stack makes and registers a stack that getStack then returns.
        assertSame(app.stack("data"), app.getStack("data"));

        Stage beta = app.stage("beta");
        assertSame(beta, app.getStage("beta"));
        // The two-argument stage registers an existing Stage under the given name and returns it
        // unchanged.
        Stage own = new Stage(app, "Own");
        assertSame(own, app.stage("own", own));
        assertSame(own, app.getStage("own"));

        RuntimeException noStack = assertThrows(RuntimeException.class, () -> app.getStack("missing"));
        // The error message names the key that was looked up.
        assertTrue(noStack.getMessage().contains("missing"), noStack.getMessage());
        assertThrows(RuntimeException.class, () -> app.getStage("missing"));
        // Stages are looked up by their registered name only, and stacks are not stages.
        assertThrows(RuntimeException.class, () -> app.getStage("network"));
    }

    @Test
    void keepsTheConfigurationThatIsSet() {
        App app = new App();
        // A fresh App already has a configuration, with no repository in it.
        assertNull(app.getConfiguration().getRepository());
        app.setConfiguration(Configuration.builder().repository("qualerel/shop").branch("release").build());
        assertEquals("qualerel/shop", app.getConfiguration().getRepository());
        assertEquals("release", app.getConfiguration().getBranch());
    }

    @Test
    void pipelineDeploysTheRegisteredStages() {
        App app = new App();
        app.setConfiguration(Configuration.builder().repository("qualerel/shop").build());
        // The Topic gives the beta stage a stack with content for the pipeline to deploy.
        new Topic(new Stack(app.stage("beta"), "Api"), "Events");

        CloudAssembly assembly = app.synth();

        Template pipeline = Template.fromJSON(template(assembly, "pipeline"));
        // The Source action splits owner/name into Owner and Repo, and the branch falls back to
        // main. The beta stage deploys its Api stack through CloudFormation under the name
        // beta-Api.
        pipeline.hasResourceProperties("AWS::CodePipeline::Pipeline", Map.of("Stages", Match.arrayWith(List.of(
            Match.objectLike(Map.of("Name", "Source", "Actions", List.of(Match.objectLike(Map.of(
                "Configuration", Match.objectLike(Map.of("Owner", "qualerel", "Repo", "shop", "Branch", "main"))))))),
            Match.objectLike(Map.of("Name", "beta", "Actions", Match.arrayWith(List.of(Match.objectLike(Map.of(
                "ActionTypeId", Match.objectLike(Map.of("Provider", "CloudFormation")),
                "Configuration", Match.objectLike(Map.of("StackName", "beta-Api"))))))))))));
    }

    @Test
    void pipelineNeedsARepository() {
        App app = new App();
        // The error message mentions the missing repository.
        RuntimeException error = assertThrows(RuntimeException.class, app::getPipeline);
        assertTrue(error.getMessage().contains("repository"), error.getMessage());
        // Without a registered stage, synth does not reach the pipeline.
        app.synth();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> template(CloudAssembly assembly, String stack) {
        // getTemplate returns a plain Object, so the parsed template is cast to a map for
        // Template.fromJSON.
        return (Map<String, Object>) assembly.getStackByName(stack).getTemplate();
    }
}
