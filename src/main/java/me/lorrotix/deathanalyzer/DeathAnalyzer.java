/*
 * Main plugin class that wires the damage tracking together when the server enables it and
 * releases it on shutdown. onEnable works in a fixed order: it writes the default config, builds
 * the damage and update handlers, registers both as event listeners, then creates the damage
 * registry. It publishes the registry and the damage handler as Bukkit services and fills the
 * registry with every built-in damage type, all of which share the plugin's one configuration
 * object. It then binds the command, starts the expiry task and creates metrics. isExpired decides
 * whether a piece of tracked damage has fallen outside the configured time window.
 */
package me.lorrotix.deathanalyzer;

import me.lorrotix.deathanalyzer.commands.DeathAnalyzerCommand;
import me.lorrotix.deathanalyzer.damage.api.registry.DamageApplicableRegistry;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.CactusDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.CollisionCrammingDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.DrowningDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.FallDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.FallingBlockDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.FireDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.FlewIntoWallDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.InstantDamagePotionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.LavaDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.LightningDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.PoisonDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.StarvationDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.SuicideDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.VoidDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.WitherPotionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.ChargedCreeperExplosion;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureAreaDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureArrowDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureMeleeDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureSnowballDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreeperExplosionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player.PlayerAreaDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player.PlayerArrowDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player.PlayerEggDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player.PlayerMeleeDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player.PlayerSnowballDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.ChargedWitherSkullExplosionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.DragonBreathDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.EnderCrystalExplosionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.GhastFireballExplosionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.TNTExplosionDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.ThornsEnchantmentDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.object.WitherSkullExplosionDamage;
import me.lorrotix.deathanalyzer.handlers.DamageHandler;
import me.lorrotix.deathanalyzer.metrics.Metrics;
import me.lorrotix.deathanalyzer.tasks.DeathInformationExpireTask;
import me.lorrotix.deathanalyzer.tracker.DamageInformation;
import me.lorrotix.deathanalyzer.updater.handler.UpdateHandler;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathAnalyzer extends JavaPlugin {

    /**
     * Each of these fields is assigned during onEnable and stays null before it runs. The getters
     * at the end of the class return them as they are.
     */
    private DamageHandler damageHandler;
    private DamageApplicableRegistry damageApplicableRegistry;
    private DeathInformationExpireTask deathInformationExpireTask;
    private UpdateHandler updateHandler;
    private Metrics metrics;


    @Override
    public void onEnable() {
        // This runs first so that getConfig, the damage types and the command all see a config.yml
        // on disk. Bukkit's saveDefaultConfig copies the bundled file only when none exists yet,
        // so it never overwrites a server's edits.
        saveDefaultConfig();

        // The handlers must be built before the three calls that follow it. registerListeners and
        // provideServices pass damageHandler to Bukkit, and registerTasks hands it to the expiry
        // task, so moving this line later would pass them null.
        registerHandlers();
        registerListeners();
        provideServices();
        registerCommands();
        registerTasks();
        registerMetrics();
    }


    @Override
    public void onDisable() {
        // Each component gets a chance to release its own state, such as tracked damage,
        // registered types, the scheduled task and update state, when the plugin is disabled or
        // reloaded.
        this.damageHandler.clean();
        this.damageApplicableRegistry.clean();
        this.deathInformationExpireTask.clean();
        this.updateHandler.clean();
    }


    private void registerHandlers() {
        this.damageHandler = new DamageHandler(this);
        this.updateHandler = new UpdateHandler(this);
    }


    private void registerListeners() {
        // Both handlers are registered as listeners with this plugin as owner, so Bukkit
        // unregisters them on its own when the plugin disables.
        Bukkit.getPluginManager().registerEvents(this.damageHandler, this);
        Bukkit.getPluginManager().registerEvents(this.updateHandler, this);
    }


    private void provideServices() {
        this.damageApplicableRegistry = new DamageApplicableRegistry();
        // Publishing the registry through Bukkit's ServicesManager at High priority lets other
        // code on the server fetch this same instance and register its own damage types next to
        // the built-in ones.
        Bukkit.getServicesManager()
                .register(DamageApplicableRegistry.class,
                        this.damageApplicableRegistry,
                        this,
                        ServicePriority.High);
        // The damage handler is published the same way, so callers reach the instance that the
        // listener and the expiry task use.
        Bukkit.getServicesManager().register(DamageHandler.class, this.damageHandler, this, ServicePriority.High);

        // One FileConfiguration object is passed to every damage type. Because Iconable reads
        // icons.<name> from it on each getIcon call, later changes to this object show up without
        // re-registering anything.
        final FileConfiguration fileConfiguration = getConfig();

        // Register all in-built DamageApplicables
        this.damageApplicableRegistry.register(new CactusDamage(fileConfiguration));
        // Each built-in type is registered once at startup; the reload command reads the file
        // into this same object rather than rebuilding these instances.
        this.damageApplicableRegistry.register(new CollisionCrammingDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new DrowningDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new FallDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new FallingBlockDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new FireDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new FlewIntoWallDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new InstantDamagePotionDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new LavaDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new LightningDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new PoisonDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new StarvationDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new SuicideDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new VoidDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new WitherPotionDamage(fileConfiguration));

        // Damage types caused by non-player creatures follow, and the player-caused types come
        // after them.
        this.damageApplicableRegistry.register(new ChargedCreeperExplosion(fileConfiguration));
        this.damageApplicableRegistry.register(new CreatureAreaDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new CreatureArrowDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new CreatureMeleeDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new CreatureSnowballDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new CreeperExplosionDamage(fileConfiguration));

        this.damageApplicableRegistry.register(new PlayerAreaDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new PlayerArrowDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new PlayerEggDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new PlayerMeleeDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new PlayerSnowballDamage(fileConfiguration));

        // Damage types from projectiles, explosions, breath and enchantments are registered last.
        this.damageApplicableRegistry.register(new ChargedWitherSkullExplosionDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new DragonBreathDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new EnderCrystalExplosionDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new GhastFireballExplosionDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new ThornsEnchantmentDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new TNTExplosionDamage(fileConfiguration));
        this.damageApplicableRegistry.register(new WitherSkullExplosionDamage(fileConfiguration));
    }


    private void registerCommands() {
        // The executor receives the plugin so the command can reach getConfig, the data folder and
        // saveConfig for its reload branch.
        getCommand("deathanalyzer").setExecutor(new DeathAnalyzerCommand(this));
    }


    private void registerTasks() {
        // The task is built after registerHandlers so that it receives the live damage handler. It
        // is started at once, so expiry checks begin as soon as the plugin is enabled.
        this.deathInformationExpireTask = new DeathInformationExpireTask(this, this.damageHandler);
        this.deathInformationExpireTask.start();
    }


    private void registerMetrics() {
        // The instance is only kept in a field and exposed through getMetrics; nothing else here
        // calls it.
        this.metrics = new Metrics(this);
    }


    /**
     * The elapsed duration is truncated to whole seconds before comparing, and an entry is expired
     * once it reaches the limit. For example, with damages-from-last-x-seconds set to 10, an entry
     * 9.8 s old gives 9 >= 10, which is false, and one 10.2 s old gives 10 >= 10, which is true.
     * The key is read on every call, so a reload changes the window straight away. If the key is
     * absent, getInt yields 0 and any non-negative age counts as expired.
     */
    public boolean isExpired(final DamageInformation damageInformation) {
        return damageInformation.getElapsedDuration().getSeconds() >= this.getConfig()
                .getInt("damages-from-last-x-seconds");
    }


    /**
     * This is the same instance that is registered as a listener and as a service.
     */
    public DamageHandler getDamageHandler() {
        return damageHandler;
    }


    /**
     * This returns the registry that the built-in damage types were added to, which is the
     * instance other plugins obtain through the ServicesManager.
     */
    public DamageApplicableRegistry getDamageApplicableRegistry() {
        return damageApplicableRegistry;
    }


    /**
     * This is the task started in registerTasks, or null if onEnable has not reached that step.
     */
    public DeathInformationExpireTask getDeathInformationExpireTask() {
        return deathInformationExpireTask;
    }


    public UpdateHandler getUpdateHandler() {
        return updateHandler;
    }


    /**
     * This is null until registerMetrics has run, which is the last step of onEnable.
     */
    public Metrics getMetrics() {
        return metrics;
    }

}
