package appmodules;

import com.chat.base.entity.AppModule;

/** An app module as listed on the modules screen. */
public class AppModuleModel extends AppModule {
}
