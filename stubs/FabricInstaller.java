// Stand-in for the Fabric installer (not served by Maven Central): "client -mcversion V" writes the loader profile under %APPDATA%/.minecraft.
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricInstaller {

	public static void main(String[] args) throws Exception {
		// Takes the version by position, unlike the real installer, which parses named options.
		String id = "fabric-loader-" + args[2];
		Path profile = Path.of(System.getenv("APPDATA"), ".minecraft", "versions", id, id + ".json");
		System.out.println("Instalando Fabric para Minecraft " + args[2]);
		Files.createDirectories(profile.getParent());
		Files.writeString(profile, "{\"id\": \"" + id + "\", \"inheritsFrom\": \"" + args[2] + "\"}\n");
		System.out.println("Perfil escrito en " + profile);
	}
}
