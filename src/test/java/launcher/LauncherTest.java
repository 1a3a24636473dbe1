/*
 * Checks the launcher's Main and Logic against throwaway git repositories and the real
 * %APPDATA%/.minecraft folder, which the tests delete and overwrite. modpack creates a temporary
 * repository, points the launcher.mods property at it and commits files whose content is their own
 * name. Each test sets its properties, then builds Main before calling Logic so that log can read
 * the text logged to that window.
 */
package launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.junit.Test;

public class LauncherTest {

	File minecraft = new File(System.getenv("APPDATA"), ".minecraft");
	File mods = new File(minecraft, "mods");

	Git modpack(String... files) throws Exception {
		File repo = Files.createTempDirectory("modpack").toFile();
		// Later Main and Logic calls in the same test read this repository as the mods source.
		System.setProperty("launcher.mods", repo.getPath());
		Git git = Git.init().setDirectory(repo).call();
		commit(git, files);
		return git;
	}

	void commit(Git git, String... files) throws Exception {
		for (String file : files) {
			FileUtils.writeStringToFile(new File(git.getRepository().getWorkTree(), file), file, "UTF-8");
		}
		// The pattern "." stages every file in the work tree, so repeated commits add only the
		// newly written files.
		git.add().addFilepattern(".").call();
		git.commit().setMessage("mods").call();
	}

	String log(Main main) {
		// The casts expect component 0 to be a JScrollPane around a JTextArea, and any other
		// layout throws ClassCastException.
		return ((JTextArea) ((JScrollPane) main.getContentPane().getComponent(0)).getViewport().getView()).getText();
	}

	@Test
	public void mainClonesModsInstallsLoaderAndOpensMinecraft() throws Exception {
		modpack("a.jar", "b.jar");
		System.setProperty("launcher.minecraft", new File("stubs/minecraft").getAbsolutePath());
		FileUtils.deleteDirectory(minecraft);
		// The stale jar lets the test check that downloading replaces the mods folder's old
		// contents.
		FileUtils.writeStringToFile(new File(mods, "old.jar"), "old", "UTF-8");
		Main.main(null);
		assertTrue(new File(mods, "a.jar").exists() && new File(mods, "b.jar").exists());
		assertFalse(new File(mods, "old.jar").exists());
		assertTrue(new File(minecraft, "versions/fabric-loader-1.20.1/fabric-loader-1.20.1.json").exists());
		File opened = new File(minecraft, "launcher-opened");
		// The loop polls up to 100 times at 100 ms, about 10 seconds, because launcher-opened may
		// be written after main returns.
		for (int i = 0; i < 100 && opened.length() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(FileUtils.readFileToString(opened, "UTF-8").contains("fabric-loader-1.20.1"));
	}

	@Test
	public void dowloadModsPullsIntoExistingRepository() throws Exception {
		Git git = modpack("a.jar");
		FileUtils.deleteDirectory(mods);
		// The clone comes before the new commit, so DowloadMods must pull to get c.jar.
		Git.cloneRepository().setURI(System.getProperty("launcher.mods")).setDirectory(mods).call().close();
		commit(git, "c.jar");
		Main main = new Main();
		Logic.DowloadMods();
		assertTrue(new File(mods, "c.jar").exists());
		assertTrue(log(main).contains("+El repositorio existe"));
	}

	@Test
	public void dowloadModsReportsFailedClone() throws Exception {
		System.setProperty("launcher.mods", "target/no-such-modpack");
		FileUtils.deleteDirectory(mods);
		Main main = new Main();
		Logic.DowloadMods();
		assertFalse(log(main).contains("+Los archivos se han descargado con exito"));
		assertTrue(log(main).contains("-Error al descargar los archivos"));
	}

	@Test
	public void openMinecraftLogsErrorWhenLauncherIsMissing() {
		System.setProperty("launcher.minecraft", "target/no-such-launcher");
		Main main = new Main();
		Logic.OpenMinecraft();
		assertTrue(log(main).contains("-Error al abrir minecraft launcher"));
	}
}
