import com.install4j.api.context.InstallerContext;

import java.io.File;
import java.lang.reflect.Proxy;

/**
 * Example start, standing in for the installer that runs the scripts:
 * InstallerExample <installation dir> <first box value> <second box value>
 */
public class InstallerExample {
	/** Stand-in for the installer's context: it answers only the installation directory. */
	static InstallerContext context(final File installDir) {
		return (InstallerContext)Proxy.newProxyInstance(InstallerContext.class.getClassLoader(), new Class<?>[] {InstallerContext.class},
				(proxy, method, args) -> method.getName().equals("getInstallationDirectory") ? installDir : null);
	}

	public static void main(final String[] args) throws Exception {
		InstallerContext context = context(new File(args[0]));
		new I4jScript_Internal_3().evaluate(context, null, new Object[] {null, Boolean.valueOf(args[1])});
		new I4jScript_Internal_4().evaluate(context, null, new Object[] {null, Boolean.valueOf(args[2])});
		System.out.println(new I4jScript_Internal_2().evaluate(context, null, new Object[0]));
	}
}
